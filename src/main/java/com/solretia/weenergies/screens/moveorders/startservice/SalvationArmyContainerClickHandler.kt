/*
 * When invoked as a no-argument function, calls onSalvationArmyContainerClick on the stored
 * fragment's view model.
 */
package com.solretia.weenergies.screens.moveorders.startservice

internal class SalvationArmyContainerClickHandler(private val fragment: StartServiceReviewAndSubmitFragment) : () -> Unit {
    override fun invoke() {
        fragment.viewModel.onSalvationArmyContainerClick()
    }
}
