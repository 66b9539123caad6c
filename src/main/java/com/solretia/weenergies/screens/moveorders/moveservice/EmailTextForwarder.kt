/*
 * Pushes each email text it receives onto the view model's emailProcessor, unchanged.
 */
package com.solretia.weenergies.screens.moveorders.moveservice

private class EmailTextForwarder(
        private val viewModel: MoveServiceViewModel
) : (String) -> Unit {
    override fun invoke(emailText: String) {
        viewModel.emailProcessor.onNext(emailText)
    }
}
