/*
 * Turns a data-layer result for payment arrangement details into a UI result saying whether the
 * cold-weather-rule message is enabled. Success values are reduced to a Boolean by
 * ColdWeatherRuleFromDetails, and failures are folded into two UI errors.
 */
package com.solretia.weenergies.screens.paymentarrangements

import arrow.core.Either
import com.solretia.weenergies.base.UIError
import com.solretia.weenergies.base.getUiModelError
import com.solretia.weenergies.base.getUiModelSuccess
import com.solretia.weenergies.datastore.DataError
import com.solretia.weenergies.models.PaymentArrangementDetails

object ColdWeatherRuleResultMapper : Function1<Either<DataError, PaymentArrangementDetails>, Either<UIError, Boolean>> {
    override operator fun invoke(result: Either<DataError, PaymentArrangementDetails>): Either<UIError, Boolean> {
        // Only DataError.NoInternetConnection becomes UIError.NoInternet. Every other DataError,
        // including any new subtype, falls to UIError.General.
        return result.map(ColdWeatherRuleFromDetails).let { either: Either<DataError, Boolean> ->
            when (either) {
                is Either.Right -> getUiModelSuccess(either.b)
                is Either.Left -> when (either.a) {
                    is DataError.NoInternetConnection -> getUiModelError(UIError.NoInternet)
                    else -> getUiModelError(UIError.General)
                }
            }
        }
    }
}
