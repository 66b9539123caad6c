/*
 * When invoked as a no-argument function, calls onStartDateTimeContainerClick on the stored
 * fragment's view model.
 */
package com.solretia.weenergies.screens.moveorders.startservice

internal class StartDateTimeContainerClickHandler(private val fragment: StartServiceReviewAndSubmitFragment) : () -> Unit {
    override fun invoke() {
        fragment.viewModel.onStartDateTimeContainerClick()
    }
}
