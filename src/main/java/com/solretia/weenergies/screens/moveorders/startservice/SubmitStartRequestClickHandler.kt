/*
 * When invoked as a no-argument function, calls onSubmitStartRequestClick on the stored fragment's
 * view model.
 */
package com.solretia.weenergies.screens.moveorders.startservice

internal class SubmitStartRequestClickHandler(private val fragment: StartServiceReviewAndSubmitFragment) : () -> Unit {
    override fun invoke() {
        fragment.viewModel.onSubmitStartRequestClick()
    }
}
