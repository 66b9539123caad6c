/*
 * Calls the activity view model's showCallCustomerServiceAfterError only when the received flag is
 * true.
 */
package com.solretia.weenergies.screens.moveorders.stopservice

class ShowCallCustomerServiceAfterErrorHandler(private val activity: StopServiceActivity) : (Boolean) -> Unit {
    override fun invoke(hideNextButton: Boolean) {
        // A false value is ignored and nothing is called.
        if (hideNextButton) {
            activity.viewModel.showCallCustomerServiceAfterError()
        }
    }
}
