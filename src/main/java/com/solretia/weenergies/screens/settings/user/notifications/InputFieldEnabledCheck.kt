/*
 * Decides whether the input field is enabled: true when push is enabled or when the SMS or the
 * email contact list is checked.
 */
package com.solretia.weenergies.screens.settings.user.notifications

import com.solretia.weenergies.uimodels.UIPushContact
import com.solretia.weenergies.uimodels.UiContactList

internal object InputFieldEnabledCheck : (UIPushContact, UiContactList, UiContactList) -> Boolean {
    /**
     * The || chain stops at the first true value, so later flags are not read once an earlier one
     * holds.
     */
    override fun invoke(
        uiPushContact: UIPushContact,
        uiSmsContact: UiContactList,
        uiEmailContact: UiContactList
    ): Boolean = uiPushContact.isEnabled || uiSmsContact.isChecked || uiEmailContact.isChecked
}
