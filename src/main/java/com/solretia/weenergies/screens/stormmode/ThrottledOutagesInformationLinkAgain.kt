/*
 * Behaves exactly like ThrottledOutagesInformationLink: the same throttled
 * onOutagesInformationLinkClick call through the fragment.
 */
package com.solretia.weenergies.screens.stormmode

internal class ThrottledOutagesInformationLinkAgain(
    private val fragment: StormModeFragment
) : () -> Unit {
    override fun invoke() {
        fragment.throttle { fragment.viewModel.onOutagesInformationLinkClick() }
    }
}
