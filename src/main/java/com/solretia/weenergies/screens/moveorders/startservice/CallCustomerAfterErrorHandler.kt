/*
 * Boolean callback that asks the activity's view model to show the
 * call-customer-service-after-error step, but only when given true.
 */
package com.solretia.weenergies.screens.moveorders.startservice

class CallCustomerAfterErrorHandler(private val activity: StartServiceActivity) : (Boolean) -> Unit {
    override fun invoke(required: Boolean) {

        if(required)
            activity.viewModel.showCallCustomerServiceAfterError()
    }
}
