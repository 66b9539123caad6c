/*
 * Shows the more-updates content when any alert channel is off, meaning push is disabled or any of
 * the text, email or phone lists is unchecked.
 */
package com.solretia.weenergies.screens.outages

import com.solretia.weenergies.uimodels.UIPushContact
import com.solretia.weenergies.uimodels.UiContactList

internal object MoreUpdatesContentVisibility :
    (UIPushContact, UiContactList, UiContactList, UiContactList) -> Boolean {
    /**
     * Uses the same rule as EnableNotificationsVisibility, so both return identical values for the
     * same four inputs, yet editing one does not change the other.
     */
    override fun invoke(
        uiPush: UIPushContact,
        uiTextMessage: UiContactList,
        emailCategories: UiContactList,
        phoneCategories: UiContactList,
    ) =
        listOf(
            uiPush.isEnabled,
            uiTextMessage.isChecked,
            emailCategories.isChecked,
            phoneCategories.isChecked
        )
            .any { it.not() }
}
