/*
 * Reports whether the user is enrolled in at least one alert channel. It is true when push is
 * enabled or when any of the text, email or phone lists is checked.
 */
package com.solretia.weenergies.screens.outages

import com.solretia.weenergies.uimodels.UIPushContact
import com.solretia.weenergies.uimodels.UiContactList

internal object ConstraintEnrolledAlertsVisibility :
    (UIPushContact, UiContactList, UiContactList, UiContactList) -> Boolean {
    /**
     * For example, push off, text off, email checked and phone off yields true, while all four off
     * yields false.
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
            .any { it }
}
