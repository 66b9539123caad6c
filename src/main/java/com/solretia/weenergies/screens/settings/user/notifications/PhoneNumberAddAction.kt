/*
 * Passes each call straight to the view model's onPhoneNumberAdd and keeps no state.
 */
package com.solretia.weenergies.screens.settings.user.notifications

class PhoneNumberAddAction(private val viewModel: BaseNotificationTypeViewModel<*, *>) : () -> Unit {

    override fun invoke() {
        viewModel.onPhoneNumberAdd()
    }
}
