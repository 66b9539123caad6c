/*
 * Reports whether at least one channel is on: push counts when its contact is enabled, and SMS,
 * voice or email count when their list is checked.
 */
package com.solretia.weenergies.screens.settings.user.notifications

import com.solretia.weenergies.uimodels.UIPushContact
import com.solretia.weenergies.uimodels.UiContactList

internal object AnyContactEnabled : (UIPushContact, UiContactList, UiContactList, UiContactList) -> Boolean {
    override fun invoke(
        pushData: UIPushContact,
        smsData: UiContactList,
        voiceData: UiContactList,
        emailData: UiContactList
    ): Boolean {
        // Only flags are read, so an enabled list with no selected contacts still counts as on.
        return pushData.isEnabled ||
                smsData.isChecked ||
                voiceData.isChecked ||
                emailData.isChecked
    }
}
