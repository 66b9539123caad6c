/*
 * Converts a data-layer date result into a UI result carrying the date row, so the screen gets
 * either the row or an error.
 */
package com.solretia.weenergies.screens.paymentoptions.autopay

import arrow.core.Either
import com.solretia.weenergies.base.UIError
import com.solretia.weenergies.base.getUiModelError
import com.solretia.weenergies.base.getUiModelSuccess
import com.solretia.weenergies.datastore.DataError
import com.solretia.weenergies.screens.makepayment.PaymentDate
import com.solretia.weenergies.screens.makepayment.PaymentItem

internal object PaymentItemDateUiMapper : (Either<DataError, PaymentDate>)->Either<UIError, PaymentItem> {
    /**
     * The mapping runs only on a Right, so a PaymentDate becomes a PaymentItem through
     * PaymentDateToItem, while a Left passes through unchanged to the error branch.
     */
    override fun invoke(it: Either<DataError, PaymentDate>): Either<UIError, PaymentItem> =
        when (val result = it.map(PaymentDateToItem)) {
            is Either.Right -> getUiModelSuccess(result.b)
            // a missing connection is reported separately, anything else as a general error
            is Either.Left -> getUiModelError(
                if (result.a is DataError.NoInternetConnection) UIError.NoInternet else UIError.General)
        }
}
