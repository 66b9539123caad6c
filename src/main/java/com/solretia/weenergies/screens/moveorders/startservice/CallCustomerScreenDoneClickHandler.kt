/*
 * Acts as a no-argument callback that forwards each invocation to the activity view model's
 * onCallCustomerScreenDoneClick.
 */
package com.solretia.weenergies.screens.moveorders.startservice

internal class CallCustomerScreenDoneClickHandler(val activity: StartServiceActivity) :
        () -> Unit {
    override fun invoke() {
        activity.viewModel.onCallCustomerScreenDoneClick()
    }
}
