/*
 * Click callback bound to the view model it was built with.
 */
package com.solretia.weenergies.screens.overview

internal class DisconnectionSupportViewModelClick(private val viewModel: OverviewViewModel): Function0<Unit> {
    override fun invoke()  {
        viewModel.onDisconnectionSupportNumberClicked()
    }
}
