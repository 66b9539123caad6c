/*
 * Builds a UIPushContact from a token contact method: its id as text, a flag that is true when any
 * notification contact's text equals the method's contact info (false for an empty list), and that
 * info.
 */
package com.solretia.weenergies.screens.outages

import com.solretia.weenergies.models.ContactMethod
import com.solretia.weenergies.models.NotificationContact
import com.solretia.weenergies.uimodels.UIPushContact

object PushContactFactory : (ContactMethod, List<NotificationContact>) -> UIPushContact {

    override fun invoke(tokenContact: ContactMethod, contacts: List<NotificationContact>): UIPushContact =
        UIPushContact(
            tokenContact.id.toString(),
            contacts.any { it.contactText == tokenContact.contactInfo },
            tokenContact.contactInfo
        )

}
