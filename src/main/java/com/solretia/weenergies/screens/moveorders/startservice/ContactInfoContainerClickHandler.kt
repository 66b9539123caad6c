/*
 * When invoked as a no-argument function, calls onContactInfoContainerClick on the stored
 * fragment's view model.
 */
package com.solretia.weenergies.screens.moveorders.startservice

internal class ContactInfoContainerClickHandler(private val fragment: StartServiceReviewAndSubmitFragment) : () -> Unit {
    override fun invoke() {
        fragment.viewModel.onContactInfoContainerClick()
    }
}
