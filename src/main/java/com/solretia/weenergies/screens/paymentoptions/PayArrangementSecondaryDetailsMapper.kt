/*
 * Turns a payment arrangement details result into a StringResource for the UI. It runs the details
 * through PayArrangementSecondaryDetailsSelector, then rewraps the outcome as the UI layer's
 * Either.
 */
package com.solretia.weenergies.screens.paymentoptions

import arrow.core.Either
import com.solretia.weenergies.base.UIError
import com.solretia.weenergies.base.uiModelError
import com.solretia.weenergies.base.uiModelSuccess
import com.solretia.weenergies.datastore.DataError
import com.solretia.weenergies.models.PaymentArrangementDetails
import com.solretia.weenergies.utils.StringResource

object PayArrangementSecondaryDetailsMapper :
    (Either<DataError, PaymentArrangementDetails>) -> Either<UIError, StringResource> {

    override fun invoke(result: Either<DataError, PaymentArrangementDetails>): Either<UIError, StringResource> =
        when (val mapped = result.map(PayArrangementSecondaryDetailsSelector)) {
            is Either.Right -> mapped.b.uiModelSuccess
            is Either.Left -> {
                // NoInternetConnection becomes UIError.NoInternet, and any other error becomes
                // UIError.General.
                val error: UIError =
                    if (mapped.a is DataError.NoInternetConnection) UIError.NoInternet else UIError.General
                error.uiModelError
            }
        }
}
