/*
 * Turns an edit-contact result into a delete request. It takes the contact id, UI contact id and
 * contact type from the email or phone variant. It then asks the fragment's view model to remove
 * that contact from the notification.
 */
package com.solretia.weenergies.screens.settings.user.notifications

import com.solretia.weenergies.uimodels.ContactType
import com.solretia.weenergies.uimodels.UiEditContactResultWithModal
import com.solretia.weenergies.uimodels.UiEditEmailContactResult
import com.solretia.weenergies.uimodels.UiEditPhoneContactResult
import com.solretia.weenergies.utils.tripleOf

class DeleteContactAction(
    private val editContactResult: UiEditContactResultWithModal,
    private val fragment: BaseNotificationTypeFragment<*>
) : (Boolean) -> Unit {

    override fun invoke(canDeleteAndFallback: Boolean) {
        // This when needs no else only because these two subtypes cover every
        // UiEditContactResultWithModal, so a new subtype must add a branch here.
        val (contactId, uiContactId, contactType) = when (editContactResult) {
            is UiEditEmailContactResult -> tripleOf(
                editContactResult.contactId.toInt(),
                editContactResult.uiContactId,
                ContactType.EMAIL
            )
            is UiEditPhoneContactResult -> tripleOf(
                editContactResult.contactId.toInt(),
                editContactResult.uiContactId,
                ContactType.PHONE
            )
        }
        fragment.viewModel.deleteContactsFromNotification(
            contactId,
            uiContactId,
            contactType
        )
    }
}
