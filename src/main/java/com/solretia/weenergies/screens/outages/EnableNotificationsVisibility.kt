/*
 * Reports whether any alert channel is still off. It is true when push is disabled or when any of
 * the text, email or phone lists is unchecked.
 */
package com.solretia.weenergies.screens.outages

import com.solretia.weenergies.uimodels.UIPushContact
import com.solretia.weenergies.uimodels.UiContactList

internal object EnableNotificationsVisibility :
    (UIPushContact, UiContactList, UiContactList, UiContactList) -> Boolean {
    /**
     * Only all four on gives false. With push on and email off, both this and
     * ConstraintEnrolledAlertsVisibility return true, so the two are not complements.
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
