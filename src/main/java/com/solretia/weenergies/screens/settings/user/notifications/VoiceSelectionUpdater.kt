/*
 * Marks voice contacts as selected or not, based on a set of contact ids. Entries that are not
 * UiVoiceContact pass through unchanged.
 */
package com.solretia.weenergies.screens.settings.user.notifications

import com.solretia.weenergies.uimodels.UiContactList
import com.solretia.weenergies.uimodels.UiVoiceContact

import kotlin.Unit

internal class VoiceSelectionUpdater(private val list: Set<String>?) :
    (UiContactList, Unit) -> UiContactList
{
    override fun invoke(contactList: UiContactList, unit: Unit): UiContactList =
        contactList.copy(
            contacts = contactList.contacts.map {
                // A null set deselects every voice contact. For example, the set {"a"} selects
                // only the voice contact whose contactId is "a".
                if (it is UiVoiceContact) it.copy(isSelected = list?.contains(it.contactId) == true) else it
            }
        )
}
