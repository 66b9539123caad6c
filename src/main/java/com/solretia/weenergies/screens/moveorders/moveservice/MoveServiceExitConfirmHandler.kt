/*
 * Passes the user's exit answer straight to the view model's onExitClick, forwarding false as well
 * as true.
 */
package com.solretia.weenergies.screens.moveorders.moveservice

internal class MoveServiceExitConfirmHandler(private val activity: MoveServiceActivity) : (Boolean) -> Unit {

    override fun invoke(confirmed: Boolean) {
        activity.viewModel.onExitClick(confirmed)
    }
}
