/*
 * When invoked, calls the fragment view model's onCancelStartServiceClick, always passing the
 * literal "review" as its argument.
 */
package com.solretia.weenergies.screens.moveorders.startservice

internal class CancelStartServiceClickHandler(private val fragment: StartServiceReviewAndSubmitFragment) : () -> Unit {
    override fun invoke() {
        fragment.viewModel.onCancelStartServiceClick("review")
    }
}
