/*
 * Passes each push toggle state, true or false, unchanged to the view model's onPushToggleChecked.
 */
package com.solretia.weenergies.screens.settings.user.notifications

class PushToggleListener(private val viewModel: BaseNotificationTypeViewModel<*, *>) : (Boolean) -> Unit {

    override fun invoke(isEnabled: Boolean) {
        viewModel.onPushToggleChecked(isEnabled)
    }
}
