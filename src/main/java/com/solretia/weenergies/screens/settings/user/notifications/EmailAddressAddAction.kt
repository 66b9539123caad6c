/*
 * Passes each call straight to the view model's onEmailAddressAdd and keeps no state.
 */
package com.solretia.weenergies.screens.settings.user.notifications

class EmailAddressAddAction(private val viewModel: BaseNotificationTypeViewModel<*, *>) : () -> Unit {

    override fun invoke() {
        viewModel.onEmailAddressAdd()
    }
}
