/*
 * No-argument callback that reads the fragment's viewModel on each call, not at construction.
 */
package com.solretia.weenergies.screens.stormmode

internal class GasLeakNumberClick(
    private val fragment: StormModeFragment
) : () -> Unit {
    override fun invoke() {
        // Runs straight away on every call, with no throttle wrapper.
        fragment.viewModel.onGasLeakNumberClick()
    }
}
