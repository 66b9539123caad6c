/*
 * Takes the first phone contact in the list, formats its number and pushes the result into the
 * view model's phone number stream.
 */
package com.solretia.weenergies.screens.moveorders.stopservice

import com.solretia.weenergies.models.ContactMethod
import com.solretia.weenergies.utils.PhoneNumberFormatter

class PhoneNumberUpdater(private val viewModel: StopServiceViewModel): (List<ContactMethod>) -> Unit {
    override fun invoke(contactMethods: List<ContactMethod>) {
        // If no entry is a phone or its contactInfo is null, nothing is emitted.
        contactMethods.firstOrNull { it.isPhone }
            ?.contactInfo
            ?.let { phone -> viewModel.phoneNumberProcessor.onNext(PhoneNumberFormatter.format(phone)) }
    }
}
