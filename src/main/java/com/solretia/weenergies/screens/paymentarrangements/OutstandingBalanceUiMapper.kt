/*
 * Produces the outstanding balance for the screen from the result of loading arrangement details.
 * Success goes through OutstandingBalanceResource, which never yields empty text, and is wrapped
 * with uiModelSuccess. Failure is narrowed to NoInternet when the connection is missing, or
 * General otherwise, and wrapped with uiModelError.
 */
package com.solretia.weenergies.screens.paymentarrangements

import arrow.core.Either
import com.solretia.weenergies.base.UIError
import com.solretia.weenergies.base.uiModelError
import com.solretia.weenergies.base.uiModelSuccess
import com.solretia.weenergies.datastore.DataError
import com.solretia.weenergies.models.PaymentArrangementDetails
import com.solretia.weenergies.utils.StringResource

internal object OutstandingBalanceUiMapper :
    (Either<DataError, PaymentArrangementDetails>) -> Either<UIError, StringResource> by { result: Either<DataError, PaymentArrangementDetails> ->
        result.map(OutstandingBalanceResource).fold(
            { error: DataError ->
                // A missing connection gets its own UI error, everything else is general
                val uiError: UIError = if (error is DataError.NoInternetConnection) UIError.NoInternet else UIError.General
                uiError.uiModelError
            },
            { balance: StringResource -> balance.uiModelSuccess }
        )
    }
