/*
 * A no-argument callback that calls onCurrentAddressInputClick on the given fragment's view model
 * each time it runs.
 */
package com.solretia.weenergies.screens.moveorders.startservice

internal class OnCurrentAddressInputClick(
    private val fragment: StartServiceContactInfoFragment
) : () -> Unit {

    override fun invoke() {
        fragment.viewModel.onCurrentAddressInputClick()
    }
}
