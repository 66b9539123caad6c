/*
 * Takes the first phone entry in a contact list, formats its contact info with
 * PhoneNumberFormatter and emits it to the view model's phoneNumberProcessor.
 */
package com.solretia.weenergies.screens.moveorders.moveservice

import com.solretia.weenergies.models.ContactMethod
import com.solretia.weenergies.utils.PhoneNumberFormatter

internal class PhoneContactHandler (
    private val viewModel: MoveServiceViewModel
): (List<ContactMethod>) ->Unit{

    override fun invoke(contactList: List<ContactMethod>) {
        // An empty list or one with no phone entry emits nothing.
        contactList.find { it.isPhone }?.contactInfo?.let {
                viewModel.phoneNumberProcessor.onNext(PhoneNumberFormatter.format(it))
            }
    }
}
