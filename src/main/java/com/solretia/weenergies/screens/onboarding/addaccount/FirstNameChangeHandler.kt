/*
 * Pushes each edited first-name text into the view model's first-name processor.
 */
package com.solretia.weenergies.screens.onboarding.addaccount

private class FirstNameChangeHandler(private val model: AccountSetupViewModel) : (String) -> Unit {
    override fun invoke(emailText: String) {
        model.firstNameProcessor.onNext(emailText)
    }
}
