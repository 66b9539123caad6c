/*
 * Pushes each edited last-name text into the view model's last-name processor.
 */
package com.solretia.weenergies.screens.onboarding.addaccount

private class LastNameChangeHandler(private val model: AccountSetupViewModel) : (String) -> Unit {
    override fun invoke(emailText: String) {
        model.lastNameProcessor.onNext(emailText)
    }
}
