/*
 * Maps loaded payment arrangement details to a due-on message that carries the down payment due
 * date formatted by numericFormat. A data error becomes NoInternet for a missing connection and
 * General otherwise.
 */
package com.solretia.weenergies.screens.paymentarrangements

import arrow.core.Either
import com.solretia.weenergies.R
import com.solretia.weenergies.base.UIError
import com.solretia.weenergies.base.getUiModelError
import com.solretia.weenergies.base.getUiModelSuccess
import com.solretia.weenergies.datastore.DataError
import com.solretia.weenergies.models.PaymentArrangementDetails
import com.solretia.weenergies.utils.StringResource
import com.solretia.weenergies.utils.numericFormat

class DownPaymentDueDateMapper : (Either<DataError, PaymentArrangementDetails>) -> Either<UIError, StringResource> {
    /**
     * When the access content is null the result is still a success, holding StringResource.EMPTY
     * rather than a UI error, so callers must handle an empty message.
     */
    override fun invoke(it: Either<DataError, PaymentArrangementDetails>): Either<UIError, StringResource> = when (val either = it.map { details ->
        details.fullAccessContent?.let {
            StringResource(R.string.payment_arrangements_due_on, it.downPaymentDueDate.numericFormat())
        } ?: StringResource.EMPTY
    }) {
        is Either.Right -> getUiModelSuccess(either.b)
        is Either.Left -> getUiModelError(if (either.a is DataError.NoInternetConnection) UIError.NoInternet else UIError.General)
    }
}
