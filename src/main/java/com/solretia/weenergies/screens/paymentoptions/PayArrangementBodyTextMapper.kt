/*
 * Maps a payment arrangement result to body text: a Right goes through PayArrangementBodyText and
 * is wrapped with uiModelSuccess, while a Left is folded into a UI error.
 */
package com.solretia.weenergies.screens.paymentoptions

import arrow.core.Either
import com.solretia.weenergies.base.UIError
import com.solretia.weenergies.base.uiModelError
import com.solretia.weenergies.base.uiModelSuccess
import com.solretia.weenergies.datastore.DataError
import com.solretia.weenergies.models.PaymentArrangementDetails
import com.solretia.weenergies.utils.StringResource

internal object PayArrangementBodyTextMapper :
    (Either<DataError, PaymentArrangementDetails>) -> Either<UIError, StringResource> {
    override fun invoke(
        it: Either<DataError, PaymentArrangementDetails>
    ): Either<UIError, StringResource> {
        // Only DataError.NoInternetConnection can become UIError.NoInternet, and only when the
        // combined check passes. Every other error becomes UIError.General before uiModelError
        // wraps it.
        return it.map(PayArrangementBodyText).fold(
            { err ->
                (if (err is DataError.NoInternetConnection && UIError.General is UIError.General)
                    UIError.NoInternet
                else UIError.General).uiModelError
            },
            { suc -> suc.uiModelSuccess }
        )
    }
}
