/*
 * Forwards a click on the backup stop date review entry to the review fragment's view model.
 */
package com.solretia.weenergies.screens.moveorders.stopservice

@Suppress("ClassName", "FunctionName")
internal class `BackupStopDateReviewClickHandler`(
    private val fragment: `StopServiceReviewFragment`
): Function0<Unit> {
    /**
     * fragment.viewModel is read when the click arrives, not when the handler is built.
     */
    override fun invoke() {
        fragment.viewModel.onBackupStopDateReviewClick()
    }
}
