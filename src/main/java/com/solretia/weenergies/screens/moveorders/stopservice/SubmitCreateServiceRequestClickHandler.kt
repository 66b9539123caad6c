/*
 * Forwards a click on the submit control of the review screen to the fragment's view model, which
 * handles the service request.
 */
package com.solretia.weenergies.screens.moveorders.stopservice

@Suppress("ClassName", "FunctionName")
internal class `SubmitCreateServiceRequestClickHandler`(private val fragment: `StopServiceReviewFragment`): Function0<Unit> {
    /**
     * The view model is reached through the fragment at click time.
     */
    override fun invoke() {
        fragment.viewModel.onSubmitCreateServiceRequestClick()
    }
}
