/*
 * Translates an ApigeeError into the UIError used by the add-account screen; any code not listed
 * falls back to UnableToAddAccountGeneric.
 */
package com.solretia.weenergies.screens.onboarding.addaccount

import com.solretia.weenergies.base.UIError
import com.solretia.weenergies.datastore.ApigeeError

object ApigeeErrorToUiErrorMapper : (ApigeeError) -> UIError {
    override fun invoke(input: ApigeeError): UIError =
        when (input) {
            // Two different failures share UnableToFindAccount, so the resulting UIError cannot
            // tell them apart.
            ApigeeError.ACCOUNT_NUMBER_NOT_FOUND -> UIError.UnableToFindAccount
            ApigeeError.BILLING_NAME_DOES_NOT_MATCH -> UIError.UnableToFindAccount
            ApigeeError.TOO_MANY_ATTEMPTS -> UIError.UnableToFindAccountMultiple
            ApigeeError.ACCOUNT_ALREADY_ADDED -> UIError.AccountAlreadyAdded
            ApigeeError.LAST_4_SSN_FEIN_INCORRECT -> UIError.Last4SsnFeinIncorrect
            else -> UIError.UnableToAddAccountGeneric
        }
}
