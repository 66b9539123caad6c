/*
 * When invoked as a no-argument function, calls onAccessInstructionsContainerClick on the stored
 * fragment's view model.
 */
package com.solretia.weenergies.screens.moveorders.startservice

internal class AccessInstructionsContainerClickHandler(private val fragment: StartServiceReviewAndSubmitFragment) : () -> Unit {
    override fun invoke() {
        fragment.viewModel.onAccessInstructionsContainerClick()
    }
}
