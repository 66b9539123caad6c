/*
 * Forwards each contact and its new checked state, true or false, unchanged to the view model's
 * onContactInfoSelectionChange and keeps no state.
 */
package com.solretia.weenergies.screens.settings.user.notifications

import com.solretia.weenergies.uimodels.UiContactInfo

class ContactInfoSelectionListener(
    private val viewModel: BaseNotificationTypeViewModel<*, *>
) : (UiContactInfo, Boolean) -> Unit {
    override fun invoke(uiContactInfo: UiContactInfo, checked: Boolean) {
        viewModel.onContactInfoSelectionChange(uiContactInfo, checked)
    }
}
