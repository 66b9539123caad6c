/*
 * Turns a fetched amount into the payment header text, using the usd_format_no_symbol resource
 * with the amount as its argument.
 */
package com.solretia.weenergies.screens.makepayment

import arrow.core.Either
import com.solretia.weenergies.R
import com.solretia.weenergies.base.UIError
import com.solretia.weenergies.base.getUiModelError
import com.solretia.weenergies.base.getUiModelSuccess
import com.solretia.weenergies.datastore.DataError
import com.solretia.weenergies.utils.StringResource

/**
 * Errors shrink to NoInternet for NoInternetConnection and to General for the rest, so callers can
 * tell only those two apart.
 */
internal object PaymentAmountHeader :
    (Either<DataError, Double>) -> Either<UIError, StringResource> by { wrapper ->
        when (wrapper) {
            is Either.Right -> StringResource(R.string.usd_format_no_symbol, wrapper.b)
                .getUiModelSuccess()
            is Either.Left -> (if (wrapper.a is DataError.NoInternetConnection) UIError.NoInternet else UIError.General)
                .getUiModelError()
        }
    }
