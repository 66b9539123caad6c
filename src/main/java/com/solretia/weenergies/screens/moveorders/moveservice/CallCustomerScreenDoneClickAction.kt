/*
 * Zero-argument click callback that forwards each call to the activity's view model.
 */
package com.solretia.weenergies.screens.moveorders.moveservice

internal class CallCustomerScreenDoneClickAction(private val activity: MoveServiceActivity): () -> Unit{

    override fun invoke() = onCallCustomerScreenDone()

    /**
     * viewModel is read on every click, not captured at construction.
     */
    private fun onCallCustomerScreenDone() = activity.viewModel.onCallCustomerScreenDoneClick()
}
