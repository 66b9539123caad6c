/*
 * Wraps a built date PaymentItem for the UI: it is kept on success, and a DataError becomes
 * NoInternet or General.
 */
package com.solretia.weenergies.screens.makepayment

import arrow.core.Either
import com.solretia.weenergies.base.UIError
import com.solretia.weenergies.base.getUiModelError
import com.solretia.weenergies.base.getUiModelSuccess
import com.solretia.weenergies.datastore.DataError

/**
 * Uses the same error mapping as PaymentItemAmountResult.
 */
internal object PaymentItemDateResult
    : (Either<DataError, PaymentItem>) -> Either<UIError, PaymentItem> by { wrapper ->
    when (wrapper) {
        is Either.Right -> wrapper.b.getUiModelSuccess()
        is Either.Left -> (if (wrapper.a is DataError.NoInternetConnection) UIError.NoInternet else UIError.General)
            .getUiModelError()
    }
}
