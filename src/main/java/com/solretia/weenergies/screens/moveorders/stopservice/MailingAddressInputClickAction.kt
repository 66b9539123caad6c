/*
 * Routes a tap on the mailing address field to the view model's onMailingAddressInputClick.
 */
package com.solretia.weenergies.screens.moveorders.stopservice

internal class MailingAddressInputClickAction(private val fragment: StopServiceConfirmInfoFragment) : () -> Unit {
    override operator fun invoke() {
        fragment.viewModel.onMailingAddressInputClick()
    }
}
