/*
 * Translates an ApigeeError into the UIError shown to the user, and serves as the lookup that
 * EnrollInAutoPayResultMapper uses.
 */
package com.solretia.weenergies.screens.paymentoptions.autopay

import com.solretia.weenergies.base.UIError
import com.solretia.weenergies.datastore.ApigeeError

object ApigeeErrorToUiError: (ApigeeError) -> UIError {
    override fun invoke(it: ApigeeError) = when(it) {
        // Every other code falls back to the general error.
        ApigeeError.AUTOPAY_INVALID_BANK_ACCOUNT -> UIError.AutopayInvalidBankAccount
        else -> UIError.General
    }
}
