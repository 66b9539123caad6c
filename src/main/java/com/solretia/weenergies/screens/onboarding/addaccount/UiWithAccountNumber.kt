/*
 * This variant asks for an account number plus a short tax ID, keeping UiMode's short formatter
 * and its length of four.
 */
package com.solretia.weenergies.screens.onboarding.addaccount

import com.solretia.weenergies.R
import com.solretia.weenergies.utils.StringResource

object UiWithAccountNumber : UiMode(
    taxId = StringResource(R.string.last_4_ssn_fein),
    switchText = StringResource(R.string.no_account_number)
) {
    val accountNumber = StringResource(R.string.account_number)
    /**
     * Account number input length, separate from taxIdLength.
     */
    const val accountNumberLength = 16
}
