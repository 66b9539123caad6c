/*
 * Routes a tap on the location arrow icon to the same onLocationInputClick handler.
 */
package com.solretia.weenergies.screens.moveorders.stopservice

internal class LocationInputSecondaryClickAction(private val fragment: StopServiceConfirmInfoFragment) : () -> Unit {
    override operator fun invoke() {
        fragment.viewModel.onLocationInputClick()
    }
}
