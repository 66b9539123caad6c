/*
 * No-argument callback that forwards each call to viewModel.onDisconnectionSupportNumberClicked,
 * with no throttling.
 */
package com.solretia.weenergies.screens.stormmode

internal class DisconnectionSupportNumberClick(
    private val viewModel: StormModeViewModel
) : () -> Unit {
    override fun invoke() = viewModel.onDisconnectionSupportNumberClicked()
}
