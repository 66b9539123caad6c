/*
 * Pushes each edited email text into the view model's email processor.
 */
package com.solretia.weenergies.screens.onboarding.addaccount

private class EmailChangeHandler(private val model: AccountSetupViewModel) : (String) -> Unit {
    override fun invoke(emailText: String) {
        model.emailProcessor.onNext(emailText)
    }
}
