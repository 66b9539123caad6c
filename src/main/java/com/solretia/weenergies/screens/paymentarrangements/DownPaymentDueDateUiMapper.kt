/*
 * Produces the formatted down payment due date from the result of loading arrangement details.
 * Details go through DownPaymentDueDateText and are wrapped with uiModelSuccess. A missing date
 * therefore succeeds with "". A load failure is reduced to NoInternet or General and wrapped with
 * uiModelError.
 */
package com.solretia.weenergies.screens.paymentarrangements

import arrow.core.Either
import com.solretia.weenergies.base.UIError
import com.solretia.weenergies.base.uiModelError
import com.solretia.weenergies.base.uiModelSuccess
import com.solretia.weenergies.datastore.DataError
import com.solretia.weenergies.models.PaymentArrangementDetails

internal object DownPaymentDueDateUiMapper :
    (Either<DataError, PaymentArrangementDetails>) -> Either<UIError, String> by { result: Either<DataError, PaymentArrangementDetails> ->
        result.map(DownPaymentDueDateText).fold(
            { error: DataError ->
                // A missing connection gets its own UI error, everything else is general
                val uiError: UIError = if (error is DataError.NoInternetConnection) UIError.NoInternet else UIError.General
                uiError.uiModelError
            },
            { dueDate: String -> dueDate.uiModelSuccess }
        )
    }
