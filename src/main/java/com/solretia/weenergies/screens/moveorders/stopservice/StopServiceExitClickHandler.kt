/*
 * Click handler that forwards an exit tap to the activity's view model, always passing true.
 */
package com.solretia.weenergies.screens.moveorders.stopservice

class StopServiceExitClickHandler(
    private val activity: StopServiceActivity
) : () -> Unit {
    override operator fun invoke() {

        activity.viewModel.onExitClick(true)
    }
}
