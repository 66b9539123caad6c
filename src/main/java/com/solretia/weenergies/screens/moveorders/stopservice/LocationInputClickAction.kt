/*
 * Routes a tap on the location field to the view model's onLocationInputClick.
 */
package com.solretia.weenergies.screens.moveorders.stopservice

internal class LocationInputClickAction(private val fragment: StopServiceConfirmInfoFragment) : () -> Unit {
    override operator fun invoke() {
        fragment.viewModel.onLocationInputClick()
    }
}
