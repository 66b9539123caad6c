/*
 * Passes each call straight to the view model's onVoiceNumberAdd and keeps no state.
 */
package com.solretia.weenergies.screens.settings.user.notifications

class VoiceNumberAddAction(private val viewModel: BaseNotificationTypeViewModel<*, *>) : () -> Unit {

    override fun invoke() {
        viewModel.onVoiceNumberAdd()
    }
}
