/*
 * Click callback that passes a Salvation Army container tap to the fragment's view model, read
 * when it is invoked.
 */
package com.solretia.weenergies.screens.moveorders.moveservice

internal class SalvationArmyContainerClick(
    private val fragment: MoveServiceReviewFragment
) : () -> Unit {
       override fun invoke() {
           fragment.viewModel.onSalvationArmyContainerClick()
       }

}
