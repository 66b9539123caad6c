/*
 * Converts a data-layer balance result into a UI result that carries the bare dollar-amount
 * resource, translating errors into UI errors.
 */
package com.solretia.weenergies.screens.paymentarrangements

import arrow.core.Either
import com.solretia.weenergies.base.UIError
import com.solretia.weenergies.base.getUiModelError
import com.solretia.weenergies.base.getUiModelSuccess
import com.solretia.weenergies.datastore.DataError
import com.solretia.weenergies.utils.StringResource

internal object RemainingBalanceFilteredFunction : (Either<DataError, Double>) -> Either<UIError, StringResource> {
    /**
     * Formats first, then converts: Right(120.5) becomes a success of the formatted amount;
     * Left(NoInternetConnection) becomes UIError.NoInternet, and any other DataError becomes
     * UIError.General.
     */
    override fun invoke(result: Either<DataError, Double>): Either<UIError, StringResource> =
        result.map(RemainingBalanceFilteredAmountFunction).let { balance ->
            when (balance) {
                is Either.Left -> getUiModelError(
                    when (balance.a) {
                        is DataError.NoInternetConnection -> UIError.NoInternet
                        else -> UIError.General
                    }
                )
                is Either.Right -> getUiModelSuccess(balance.b)
            }
        }
}
