/*
 * Passes each SMS toggle state unchanged to the view model's onSmsToggled and keeps no state.
 */
package com.solretia.weenergies.screens.settings.user.notifications

class SmsToggleListener(private val viewModel: BaseNotificationTypeViewModel<*, *>) : (Boolean) -> Unit {

    override fun invoke(isEnabled: Boolean) {
        viewModel.onSmsToggled(isEnabled)
    }
}
