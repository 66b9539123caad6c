/*
 * Marks email contacts as selected or not, based on a set of contact ids. Entries that are not
 * email contacts pass through unchanged.
 */
package com.solretia.weenergies.screens.settings.user.notifications

import com.solretia.weenergies.uimodels.UiContactList
import com.solretia.weenergies.uimodels.UiEmailContact

import kotlin.Unit

internal class EmailSelectionUpdater(private val list: Set<String>?) :
    (UiContactList, Unit) -> UiContactList
{
    override fun invoke(contactList: UiContactList, unit: Unit): UiContactList =
        contactList.copy(
            contacts = contactList.contacts.map {
                // A null set deselects every email contact. For example, the set {"a"} selects
                // only the email contact whose contactId is "a".
                if (it is UiEmailContact) it.copy(isSelected = list?.contains(it.contactId) == true) else it
            }
        )
}
