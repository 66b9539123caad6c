/*
 * Toggles the account setup mode: FULL_ACCOUNT_NUMBER yields FULL_SSN_NUMBER, and any other mode
 * yields FULL_ACCOUNT_NUMBER.
 */
package com.solretia.weenergies.screens.onboarding.addaccount

object AccountSetupModeSwitch : (AccountSetupViewModel.Mode) -> AccountSetupViewModel.Mode {

    override fun invoke(mode: AccountSetupViewModel.Mode): AccountSetupViewModel.Mode {
        // Applying it twice returns the starting mode.
        return if (mode != AccountSetupViewModel.Mode.FULL_ACCOUNT_NUMBER) {
            AccountSetupViewModel.Mode.FULL_ACCOUNT_NUMBER
        } else {
            AccountSetupViewModel.Mode.FULL_SSN_NUMBER
        }
    }
}
