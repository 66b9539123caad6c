/*
 * This variant has no account number, so the full tax ID is required: it swaps in
 * FullTaxIdFormatter and raises taxIdLength from four to 9.
 */
package com.solretia.weenergies.screens.onboarding.addaccount

import com.solretia.weenergies.R
import com.solretia.weenergies.utils.FullTaxIdFormatter
import com.solretia.weenergies.utils.StringResource

object UiWithoutAccountNumber : UiMode(
    taxId = StringResource(R.string.full_ssn_fein),
    taxIdFormatter = FullTaxIdFormatter,
    taxIdLength = 9,
    switchText = StringResource(R.string.use_account_number),
)
