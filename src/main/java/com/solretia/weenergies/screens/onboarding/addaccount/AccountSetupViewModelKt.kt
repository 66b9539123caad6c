/*
 * Picks a GuessType per UiMode: UiWithAccountNumber gives LAST_4_SSN, UiWithoutAccountNumber gives
 * FULL_SSN_FEIN.
 */
package com.solretia.weenergies.screens.onboarding.addaccount

import com.solretia.weenergies.models.GuessType

internal fun UiMode.toGuessType(): GuessType =
    when (this) {
        is UiWithAccountNumber -> GuessType.LAST_4_SSN
        is UiWithoutAccountNumber -> GuessType.FULL_SSN_FEIN
    }
