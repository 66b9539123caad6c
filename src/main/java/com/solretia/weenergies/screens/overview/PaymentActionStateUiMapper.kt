/*
 * Converts a payment action result from data-layer to UI terms. A Right state is wrapped with
 * getUiModelSuccess, and a Left DataError becomes one of two UIError values wrapped with
 * getUiModelError.
 */
package com.solretia.weenergies.screens.overview

import arrow.core.Either
import com.solretia.weenergies.base.UIError
import com.solretia.weenergies.base.getUiModelError
import com.solretia.weenergies.base.getUiModelSuccess
import com.solretia.weenergies.datastore.DataError
import com.solretia.weenergies.uimodels.BillPaymentActionState

internal object PaymentActionStateUiMapper :
    (Either<DataError, BillPaymentActionState>) -> Either<UIError, BillPaymentActionState> {

    override fun invoke(
        result: Either<DataError, BillPaymentActionState>
    ): Either<UIError, BillPaymentActionState> {
        // Only NoInternetConnection keeps its identity; every other DataError collapses into
        // UIError.General.
        return when (result) {
            is Either.Right -> result.b.getUiModelSuccess()
            // A missing connection gets its own UI error, anything else is general
            is Either.Left -> (if (result.a is DataError.NoInternetConnection) {
                UIError.NoInternet
            } else {
                UIError.General
            }).getUiModelError()
        }
    }
}
