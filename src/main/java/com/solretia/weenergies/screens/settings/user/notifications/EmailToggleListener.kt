/*
 * Passes each email toggle state, true or false, unchanged to the view model's onEmailToggled.
 */
package com.solretia.weenergies.screens.settings.user.notifications

class EmailToggleListener(
    private val viewModel: BaseNotificationTypeViewModel<*, *>
) : (Boolean) -> Unit {

    override fun invoke(isEnabled: Boolean) {
        viewModel.onEmailToggled(isEnabled)
    }
}
