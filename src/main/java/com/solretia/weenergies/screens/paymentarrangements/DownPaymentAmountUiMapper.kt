/*
 * Produces the down payment amount for the screen from the result of loading payment arrangement
 * details. A successful load goes through DownPaymentAmountResource and is wrapped with
 * uiModelSuccess, so a missing down payment still counts as success, carrying empty text. A failed
 * load becomes NoInternet or General and is wrapped with uiModelError.
 */
package com.solretia.weenergies.screens.paymentarrangements

import arrow.core.Either
import com.solretia.weenergies.base.UIError
import com.solretia.weenergies.base.uiModelError
import com.solretia.weenergies.base.uiModelSuccess
import com.solretia.weenergies.datastore.DataError
import com.solretia.weenergies.models.PaymentArrangementDetails
import com.solretia.weenergies.utils.StringResource

internal object DownPaymentAmountUiMapper :
    (Either<DataError, PaymentArrangementDetails>) -> Either<UIError, StringResource> by { result: Either<DataError, PaymentArrangementDetails> ->
        result.map(DownPaymentAmountResource).fold(
            { error: DataError ->
                // A missing connection gets its own UI error, everything else is general
                val uiError: UIError = if (error is DataError.NoInternetConnection) UIError.NoInternet else UIError.General
                uiError.uiModelError
            },
            { amount: StringResource -> amount.uiModelSuccess }
        )
    }
