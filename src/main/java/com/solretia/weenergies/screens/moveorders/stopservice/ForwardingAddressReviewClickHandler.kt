/*
 * Forwards a click on the forwarding address review entry to the review fragment's view model.
 */
package com.solretia.weenergies.screens.moveorders.stopservice

@Suppress("ClassName", "FunctionName")
internal class `ForwardingAddressReviewClickHandler`(
    private val fragment: `StopServiceReviewFragment`
): Function0<Unit> {
    /**
     * The view model is looked up through the fragment on every click.
     */
    override fun invoke() {
        fragment.viewModel.onForwardingAddressReviewClick()
    }
}
