/*
 * Reduces a loaded payment amount to its type for the UI. PaymentAmountTypeMapper picks the type
 * before the error is converted, so a failure never reaches the mapper. NoInternetConnection
 * becomes UIError.NoInternet, and any other DataError becomes UIError.General.
 */
package com.solretia.weenergies.screens.paymentoptions.autopay

import arrow.core.Either
import com.solretia.weenergies.base.UIError
import com.solretia.weenergies.base.getUiModelError
import com.solretia.weenergies.base.getUiModelSuccess
import com.solretia.weenergies.datastore.DataError
import com.solretia.weenergies.screens.makepayment.PaymentAmount
import com.solretia.weenergies.screens.makepayment.PaymentAmountType

internal object PaymentAmountResultMapper : (Either<DataError, PaymentAmount>) -> Either<UIError, PaymentAmountType> {
    override fun invoke(it: Either<DataError, PaymentAmount>): Either<UIError, PaymentAmountType> =
        when (val either = it.map(PaymentAmountTypeMapper)) {
            is Either.Left -> {
                // The default for every failure; the check below swaps it only on a connection
                // failure.
                val error: UIError = UIError.General
                // A missing connection replaces the generic error
                (if (either.a is DataError.NoInternetConnection && error is UIError.General) UIError.NoInternet else error)
                    .getUiModelError()
            }
            is Either.Right -> either.b.getUiModelSuccess()
        }
}
