/*
 * When invoked as a no-argument function, calls onMailingAddressContainerClick on the stored
 * fragment's view model.
 */
package com.solretia.weenergies.screens.moveorders.startservice

internal class MailingAddressContainerClickHandler(private val fragment: StartServiceReviewAndSubmitFragment) : () -> Unit {
    override fun invoke() {
        fragment.viewModel.onMailingAddressContainerClick()
    }
}
