/*
 * Wraps an already-built list of remaining schedule items for the UI. A Right list, even an empty
 * one, is wrapped unchanged with uiModelSuccess. A Left DataError is converted to a UIError and
 * wrapped with uiModelError.
 */
package com.solretia.weenergies.screens.paymentarrangements

import arrow.core.Either
import com.solretia.weenergies.base.UIError
import com.solretia.weenergies.base.uiModelError
import com.solretia.weenergies.base.uiModelSuccess
import com.solretia.weenergies.datastore.DataError
import com.solretia.weenergies.uimodels.PaymentScheduleItem

internal object RemainingBreakdownResult : (Either<DataError, List<PaymentScheduleItem>>) -> Either<UIError, List<PaymentScheduleItem>> {
    /**
     * NoInternetConnection yields UIError.NoInternet, and every other DataError yields
     * UIError.General.
     */
    override fun invoke(it: Either<DataError, List<PaymentScheduleItem>>): Either<UIError, List<PaymentScheduleItem>> =
        when (it) {
            is Either.Right -> it.b.uiModelSuccess
            is Either.Left  -> {
                // A missing connection is reported as NoInternet instead of the general error
                val error: UIError = UIError.General
                (if (it.a is DataError.NoInternetConnection && error is UIError.General) UIError.NoInternet else error).uiModelError
            }
        }
}
