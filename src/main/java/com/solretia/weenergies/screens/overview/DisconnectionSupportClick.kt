/*
 * Click callback that looks up the fragment's view model at click time.
 */
package com.solretia.weenergies.screens.overview

internal class DisconnectionSupportClick(private val fragment: OverviewFragment): Function0<Unit> {
    override fun invoke()  {
        fragment.viewModel.onDisconnectionSupportNumberClicked()
    }
}
