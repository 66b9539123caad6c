/*
 * Returns the first listed account that matches the view model's setup account number, or null
 * when the list is empty or nothing matches.
 */
package com.solretia.weenergies.screens.onboarding

import com.solretia.weenergies.models.Account

internal class SetupAccountMatcher(private val model: OnboardingViewModel) : Function1<List<Account>, Account?> {

    // Account numbers are compared with every "0" removed.
    override fun invoke(list: List<Account>): Account? {
        for (account in list) {
            // Both sides drop every zero, so "00123" matches "123". With no current value the
            // target is "", so only an empty or all-zero number matches.
            return if (account.number.replace("0", "") == model.setupAccountProcessor.value?.orNull()?.replace("0", "") ?: "") {
                account
            } else {
                continue
            }
        }
        return null
    }
}
