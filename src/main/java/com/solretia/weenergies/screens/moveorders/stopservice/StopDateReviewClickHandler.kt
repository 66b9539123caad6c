/*
 * Forwards a click on the stop date review entry to the review fragment's view model.
 */
package com.solretia.weenergies.screens.moveorders.stopservice

@Suppress("ClassName", "FunctionName")
internal class `StopDateReviewClickHandler`(
    private val fragment: `StopServiceReviewFragment`
): Function0<Unit> {
    /**
     * The view model is reached through the fragment at click time.
     */
    override fun invoke() {
        fragment.viewModel.onStopDateReviewClick()
    }
}
