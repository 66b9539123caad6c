/*
 * Returns a copy of a contact list with the matching contact removed.
 */
package com.solretia.weenergies.screens.settings.user.notifications

import com.solretia.weenergies.uimodels.UiContactList

import kotlin.Unit

internal class UiContactListWithoutContactFilter(private val uiContactId: String?) :
    (UiContactList, Unit) -> UiContactList
{
    override fun invoke(contactList: UiContactList, unit: Unit): UiContactList =
        contactList.copy(
            contacts = contactList.contacts.filter { uiContactId != it.id },
        )
}
