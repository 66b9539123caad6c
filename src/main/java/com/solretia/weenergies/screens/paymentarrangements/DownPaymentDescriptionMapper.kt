/*
 * Builds the down payment message resource from an optional amount, formatted with
 * getToDollarAmountResource. A data error becomes NoInternet when the connection was missing and
 * General for any other error.
 */
package com.solretia.weenergies.screens.paymentarrangements

import arrow.core.Either
import com.solretia.weenergies.R
import com.solretia.weenergies.base.UIError
import com.solretia.weenergies.base.getUiModelError
import com.solretia.weenergies.base.getUiModelSuccess
import com.solretia.weenergies.datastore.DataError
import com.solretia.weenergies.uimodels.getToDollarAmountResource
import com.solretia.weenergies.utils.StringResource

class DownPaymentDescriptionMapper : (Either<DataError, Double?>) -> Either<UIError, StringResource> {
    /**
     * A null amount is formatted as 0.0, so a successful load with no value still yields a message
     * instead of an error.
     */
    override fun invoke(it: Either<DataError, Double?>): Either<UIError, StringResource> = when (val either = it.map {
        StringResource(
            R.string.payment_arrangements_default_plans_down_payment_message,
            (it ?: 0.0).getToDollarAmountResource()
        )
    }) {
        is Either.Right -> getUiModelSuccess(either.b)
        is Either.Left -> getUiModelError(if (either.a is DataError.NoInternetConnection) UIError.NoInternet else UIError.General)
    }
}
