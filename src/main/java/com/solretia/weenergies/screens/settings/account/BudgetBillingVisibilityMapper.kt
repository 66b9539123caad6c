/*
 * Hands a data-layer budget billing visibility flag to the UI layer unchanged on success, and
 * reduces any data error to a NoInternet or General UI error.
 */
package com.solretia.weenergies.screens.settings.account

import arrow.core.Either
import com.solretia.weenergies.base.UIError
import com.solretia.weenergies.base.getUiModelError
import com.solretia.weenergies.base.getUiModelSuccess
import com.solretia.weenergies.datastore.DataError

internal object BudgetBillingVisibilityMapper : (Either<DataError, Boolean>) -> Either<UIError, Boolean> {

    /**
     * The flag's value never affects the outcome; only a Left produces an error.
     */
    override fun invoke(
        result: Either<DataError, Boolean>
    ): Either<UIError, Boolean> =
        when (result) {
            // success
            is Either.Right -> result.b.getUiModelSuccess()

            // failure: a lost connection is reported as such, anything else as a general error
            is Either.Left -> (if (result.a is DataError.NoInternetConnection) UIError.NoInternet else UIError.General)
                .getUiModelError()
        }

}
