/*
 * Returns a copy of the contact list whose isChecked is true only when the captured flag is true,
 * so null means false.
 */
package com.solretia.weenergies.screens.settings.user.notifications

import com.solretia.weenergies.uimodels.UiContactList

import kotlin.Unit

internal class SmsCheckedContactListUpdater(private val isChecked: Boolean?) :
    (UiContactList, Unit) -> UiContactList
{
    override fun invoke(contactList: UiContactList, unit: Unit): UiContactList =
        contactList.copy(isChecked = isChecked == true)
}
