/*
 * A no-argument callback that calls onMovingToSalvationArmyNextClick on the view model of the
 * given fragment each time it runs.
 */
package com.solretia.weenergies.screens.moveorders.startservice

internal class OnMovingToSalvationArmyNextClick(
    private val fragment: StartServiceContactInfoFragment
) : () -> Unit {

    override fun invoke() {
        fragment.viewModel.onMovingToSalvationArmyNextClick()
    }
}
