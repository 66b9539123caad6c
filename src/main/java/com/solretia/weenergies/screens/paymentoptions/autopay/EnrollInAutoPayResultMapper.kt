/*
 * Reduces the enrollment response to a Unit success or a UI error, and drops the response value on
 * success.
 */
package com.solretia.weenergies.screens.paymentoptions.autopay

import arrow.core.Either
import com.solretia.weenergies.base.UIError
import com.solretia.weenergies.base.uiModelError
import com.solretia.weenergies.base.uiModelSuccess
import com.solretia.weenergies.datastore.DataError
import com.solretia.weenergies.datastore.mapApigeeError

object EnrollInAutoPayResultMapper: (Either<DataError, Any>) -> Either<UIError, Unit> {
    override fun invoke(it: Either<DataError, Any>): Either<UIError, Unit> {
        return when (it) {
            is Either.Right -> Unit.uiModelSuccess
            is Either.Left -> {
                val primary = it.a
                // General is the fallback, and ApigeeErrorToUiError turns
                // AUTOPAY_INVALID_BANK_ACCOUNT into AutopayInvalidBankAccount; the no-internet
                // swap below applies only while the result is still General.
                val error: UIError = primary.mapApigeeError(UIError.General, ApigeeErrorToUiError)
                // A missing connection replaces the general error
                (if (primary is DataError.NoInternetConnection && error is UIError.General) UIError.NoInternet
                else error).uiModelError
            }
        }
    }
}
