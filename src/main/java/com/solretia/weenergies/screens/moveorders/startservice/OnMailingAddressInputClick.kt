/*
 * A no-argument callback that calls onMailingAddressInputClick on the given fragment's view model
 * each time it runs.
 */
package com.solretia.weenergies.screens.moveorders.startservice

internal class OnMailingAddressInputClick(
    private val fragment: StartServiceContactInfoFragment
) : () -> Unit {

    override fun invoke() {
        fragment.viewModel.onMailingAddressInputClick()
    }
}
