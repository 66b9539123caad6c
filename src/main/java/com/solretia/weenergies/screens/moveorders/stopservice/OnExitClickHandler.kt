/*
 * Passes the isExit flag unchanged to the activity view model's onExitClick, whether true or
 * false.
 */
package com.solretia.weenergies.screens.moveorders.stopservice

class OnExitClickHandler(private val activity: StopServiceActivity) : (Boolean) -> Unit {
    override fun invoke(isExit: Boolean) {
        activity.viewModel.onExitClick(isExit)
    }
}
