/*
 * Seeds the view model's email and phone fields from a contact list, then passes the same list on
 * as a success.
 */
package com.solretia.weenergies.screens.servicechoice

import arrow.core.Either
import com.solretia.weenergies.datastore.DataError
import com.solretia.weenergies.datastore.dataModelSuccess
import com.solretia.weenergies.models.ContactMethod
import com.solretia.weenergies.utils.PhoneNumberFormatter

internal class ApplyDefaultContacts(private val viewModel: ServiceChoicePlanViewModel) : (List<ContactMethod>) -> Either<DataError, List<ContactMethod>> {
    override fun invoke(list: List<ContactMethod>): Either<DataError, List<ContactMethod>> {
        // Only the first email and the first phone entry are pushed; if there is none, that
        // field's processor receives nothing.
        list.find {
            it.isEmail
        }?.let {
            viewModel.emailAddressProcessor.onNext(it.contactInfo)
        }

        list.find {
            it.isPhone
        }?.let {
            viewModel.phoneNumberProcessor.onNext(PhoneNumberFormatter.format(it.contactInfo))
        }

        return list.dataModelSuccess
    }
}
