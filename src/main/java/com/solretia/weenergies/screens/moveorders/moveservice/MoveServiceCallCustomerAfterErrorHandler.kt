/*
 * On a true answer, asks the activity's view model to show call-customer-service after an error;
 * false does nothing.
 */
package com.solretia.weenergies.screens.moveorders.moveservice

internal class MoveServiceCallCustomerAfterErrorHandler(private val activity: MoveServiceActivity) : (Boolean) -> Unit {

    override fun invoke(confirmed: Boolean) {
        if (confirmed) {
            activity.viewModel.showCallCustomerServiceAfterError()
        }
    }
}
