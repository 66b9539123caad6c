/*
 * Maps each setup mode to its UI mode and returns it through getUiModelSuccess; no branch builds
 * an error.
 */
package com.solretia.weenergies.screens.onboarding.addaccount

import arrow.core.Either

import com.solretia.weenergies.base.UIError
import com.solretia.weenergies.base.getUiModelSuccess

object ModeToUiModeMapper : (AccountSetupViewModel.Mode) -> Either<UIError, UiMode> {
    override fun invoke(mode: AccountSetupViewModel.Mode): Either<UIError, UiMode> =
        getUiModelSuccess(
            model = when (mode) {
                AccountSetupViewModel.Mode.FULL_ACCOUNT_NUMBER -> UiWithAccountNumber
                AccountSetupViewModel.Mode.FULL_SSN_NUMBER -> UiWithoutAccountNumber
            }
        )
}
