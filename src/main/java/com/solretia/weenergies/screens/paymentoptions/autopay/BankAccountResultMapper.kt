/*
 * Converts a data-layer result that holds a PaymentItem into the UI result type.
 * NoInternetConnection becomes UIError.NoInternet, any other DataError becomes UIError.General,
 * and a success passes through getUiModelSuccess.
 */
package com.solretia.weenergies.screens.paymentoptions.autopay

import arrow.core.Either
import com.solretia.weenergies.base.UIError
import com.solretia.weenergies.base.getUiModelError
import com.solretia.weenergies.base.getUiModelSuccess
import com.solretia.weenergies.datastore.DataError
import com.solretia.weenergies.screens.makepayment.PaymentItem

internal object BankAccountResultMapper :
    (Either<DataError, PaymentItem>) -> Either<UIError, PaymentItem> {
    override fun invoke(it: Either<DataError, PaymentItem>): Either<UIError, PaymentItem> =
        when (it) {
            is Either.Left -> {
                // Every DataError other than NoInternetConnection is reported as this General
                // error.
                val error: UIError = UIError.General
                // A missing connection replaces the generic error
                (if (it.a is DataError.NoInternetConnection && error is UIError.General) UIError.NoInternet else error)
                    .getUiModelError()
            }
            is Either.Right -> it.b.getUiModelSuccess()
        }
}
