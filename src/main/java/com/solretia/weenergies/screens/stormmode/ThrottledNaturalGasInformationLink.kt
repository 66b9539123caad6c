/*
 * No-argument callback that passes onNaturalGasInformationLinkClick through fragment.throttle,
 * reading the viewModel when the throttled block runs.
 */
package com.solretia.weenergies.screens.stormmode

internal class ThrottledNaturalGasInformationLink(
    private val fragment: StormModeFragment
) : () -> Unit {
    override fun invoke() {
        fragment.throttle { fragment.viewModel.onNaturalGasInformationLinkClick() }
    }
}
