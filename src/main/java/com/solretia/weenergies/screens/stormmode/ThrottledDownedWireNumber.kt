/*
 * No-argument callback that passes onDownedWireNumberClick through the fragment's throttle rather
 * than calling it directly.
 */
package com.solretia.weenergies.screens.stormmode

internal class ThrottledDownedWireNumber(
    private val fragment: StormModeFragment
) : () -> Unit {
    override fun invoke() {
        fragment.throttle { fragment.viewModel.onDownedWireNumberClick() }
    }
}
