/*
 * When invoked as a no-argument function, calls onCurrentAddressContainerClick on the stored
 * fragment's view model.
 */
package com.solretia.weenergies.screens.moveorders.startservice

internal class CurrentAddressContainerClickHandler(private val fragment: StartServiceReviewAndSubmitFragment) : () -> Unit {
    override fun invoke() {
        fragment.viewModel.onCurrentAddressContainerClick()
    }
}
