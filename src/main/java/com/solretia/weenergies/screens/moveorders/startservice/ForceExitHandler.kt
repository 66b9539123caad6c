/*
 * Ignores its Boolean argument and calls onExitClick with true for both arguments.
 */
package com.solretia.weenergies.screens.moveorders.startservice

class ForceExitHandler(private val activity: StartServiceActivity) : (Boolean) -> Unit {
    override fun invoke(required: Boolean) {
        activity.viewModel.onExitClick(true,true)
    }
}
