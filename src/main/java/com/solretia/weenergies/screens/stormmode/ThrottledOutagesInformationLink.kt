/*
 * No-argument callback that passes onOutagesInformationLinkClick through fragment.throttle,
 * reading the viewModel when the throttled block runs.
 */
package com.solretia.weenergies.screens.stormmode

internal class ThrottledOutagesInformationLink(
    private val fragment: StormModeFragment
) : () -> Unit {
    override fun invoke() {
        fragment.throttle { fragment.viewModel.onOutagesInformationLinkClick() }
    }
}
