/*
 * Converts the stored breakers/fuses answer into a UI result: the answer passes through unchanged
 * on success, while data errors collapse into two UI error kinds.
 */
package com.solretia.weenergies.screens.outages

import arrow.core.Either
import com.solretia.weenergies.base.UIError
import com.solretia.weenergies.base.getUiModelError
import com.solretia.weenergies.base.getUiModelSuccess
import com.solretia.weenergies.datastore.DataError

object CheckBreakerFusesSelectedMapper : (Either<DataError, CheckBreakersFusesInputType>) -> Either<UIError, CheckBreakersFusesInputType> {
    /**
     * Only NoInternetConnection maps to UIError.NoInternet; any other DataError, whatever its
     * kind, becomes UIError.General.
     */
    override fun invoke(result: Either<DataError, CheckBreakersFusesInputType>): Either<UIError, CheckBreakersFusesInputType> = when (result) {
        is Either.Right -> getUiModelSuccess(result.b)
        is Either.Left -> getUiModelError(
            when (result.a) {
                is DataError.NoInternetConnection -> UIError.NoInternet
                else -> UIError.General
            }
        )
    }
}
