/*
 * Produces the past-due amount for the UI from a loaded arrangement. On success, PastDueAmountOf
 * formats the balance and the result is wrapped with uiModelSuccess. On failure, the DataError is
 * converted to a UIError and wrapped with uiModelError.
 */
package com.solretia.weenergies.screens.paymentarrangements

import arrow.core.Either
import com.solretia.weenergies.base.UIError
import com.solretia.weenergies.base.uiModelError
import com.solretia.weenergies.base.uiModelSuccess
import com.solretia.weenergies.datastore.DataError
import com.solretia.weenergies.models.PaymentArrangementDetails
import com.solretia.weenergies.utils.StringResource

internal object PastDueAmountResult : (Either<DataError, PaymentArrangementDetails>) -> Either<UIError, StringResource> {
    /**
     * Mapping first means PastDueAmountOf runs only on a Right. A Left keeps its original
     * DataError so it can be checked for NoInternetConnection; any other error becomes
     * UIError.General.
     */
    override fun invoke(it: Either<DataError, PaymentArrangementDetails>): Either<UIError, StringResource> =
        when (val amount = it.map(PastDueAmountOf)) {
            is Either.Right -> amount.b.uiModelSuccess
            is Either.Left  -> {
                // A missing connection is reported as NoInternet instead of the general error
                val error: UIError = UIError.General
                (if (amount.a is DataError.NoInternetConnection && error is UIError.General) UIError.NoInternet else error).uiModelError
            }
        }
}
