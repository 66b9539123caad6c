/*
 * Submits the contact form by passing the fragment's current phone and email text to onNextClick,
 * then hides the keyboard.
 */
package com.solretia.weenergies.screens.moveorders.stopservice

import com.solretia.weenergies.utils.hideKeyboard

internal class SubmitClickAction(private val fragment: StopServiceConfirmInfoFragment) : () -> Unit {
    override operator fun invoke() {
        fragment.viewModel.onNextClick(fragment.phoneEditText.text.toString(), fragment.emailEditText.text.toString())
        fragment.hideKeyboard()
    }
}
