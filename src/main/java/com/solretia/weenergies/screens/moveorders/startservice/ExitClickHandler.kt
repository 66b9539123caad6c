/*
 * Forwards the Boolean it receives to the view model's onExitClick, unchanged.
 */
package com.solretia.weenergies.screens.moveorders.startservice

class ExitClickHandler(private val activity: StartServiceActivity) : (Boolean) -> Unit {
    override fun invoke(required: Boolean) {
        activity.viewModel.onExitClick(required)
    }
}
