/*
 * Passes each UiContactInfo it gets unchanged to the view model's
 * onContactInfoActionOptionsClicked and keeps no state of its own.
 */
package com.solretia.weenergies.screens.settings.user.notifications

import com.solretia.weenergies.uimodels.UiContactInfo

class ContactInfoActionOptionsListener(
    private val viewModel: BaseNotificationTypeViewModel<*, *>
) : (UiContactInfo) -> Unit {

    override fun invoke(param: UiContactInfo) {
        viewModel.onContactInfoActionOptionsClicked(param)
    }
}
