/*
 * Passes each voice toggle state unchanged to the view model's onVoiceToggled and keeps no state.
 */
package com.solretia.weenergies.screens.settings.user.notifications

class VoiceToggleListener(private val viewModel: BaseNotificationTypeViewModel<*, *>) : (Boolean) -> Unit {

    override fun invoke(isEnabled: Boolean) {
        viewModel.onVoiceToggled(isEnabled)
    }
}
