/*
 * When invoked as a no-argument function, calls onBackupStartDateContainerClick on the stored
 * fragment's view model.
 */
package com.solretia.weenergies.screens.moveorders.startservice

internal class BackupStartDateContainerClickHandler(private val fragment: StartServiceReviewAndSubmitFragment) : () -> Unit {
    override fun invoke() {
        fragment.viewModel.onBackupStartDateContainerClick()
    }
}
