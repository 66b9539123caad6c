/*
 * Builds the push toggle's UI model from the token contact method and the notification contacts.
 */
package com.solretia.weenergies.screens.settings.user.notifications

import com.solretia.weenergies.models.ContactMethod
import com.solretia.weenergies.models.NotificationContact
import com.solretia.weenergies.uimodels.UIPushContact

internal object PushContactUiMapper : (ContactMethod, List<NotificationContact>) -> UIPushContact {
    override fun invoke(tokenContact: ContactMethod, contacts: List<NotificationContact>): UIPushContact {
        return UIPushContact(
            contactId = tokenContact.id.toString(),
            isEnabled = contacts.any { contact -> contact.contactText == tokenContact.contactInfo },
            contactInfo = tokenContact.contactInfo
        )
    }
}
