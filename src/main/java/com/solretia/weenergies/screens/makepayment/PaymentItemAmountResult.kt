/*
 * Wraps a built amount PaymentItem for the UI: it is kept unchanged on success,
 * NoInternetConnection becomes NoInternet and every other DataError becomes General.
 */
package com.solretia.weenergies.screens.makepayment

import arrow.core.Either
import com.solretia.weenergies.base.UIError
import com.solretia.weenergies.base.getUiModelError
import com.solretia.weenergies.base.getUiModelSuccess
import com.solretia.weenergies.datastore.DataError

internal object PaymentItemAmountResult
    : (Either<DataError, PaymentItem>) -> Either<UIError, PaymentItem> by {
    when (it) {
        is Either.Right -> it.b.getUiModelSuccess()
        is Either.Left -> (if (it.a is DataError.NoInternetConnection) UIError.NoInternet else UIError.General)
            .getUiModelError()
    }
}
