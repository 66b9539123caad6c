/*
 * Pushes each edited email text into the view model's email processor stream.
 */
package com.solretia.weenergies.screens.moveorders.stopservice

class EmailTextUpdater(private val viewModel: StopServiceViewModel): (String) -> Unit {
    override fun invoke(text: String) {
        viewModel.emailProcessor.onNext(text)
    }
}
