/*
 * Wraps BillingStatementVisibilityAccountMapper for results loaded from the data layer. An Account
 * success is reduced to its statement-visibility Boolean, and a failure is converted to a UI
 * error.
 */
package com.solretia.weenergies.screens.overview

import arrow.core.Either
import com.solretia.weenergies.base.UIError
import com.solretia.weenergies.base.getUiModelError
import com.solretia.weenergies.base.getUiModelSuccess
import com.solretia.weenergies.datastore.DataError
import com.solretia.weenergies.models.Account

internal object BillingStatementVisibilityMapper
    : (Either<DataError, Account>) -> Either<UIError, Boolean> {
    override fun invoke(it: Either<DataError, Account>): Either<UIError, Boolean> =
        when (val visibility = it.map(BillingStatementVisibilityAccountMapper)) {
            is Either.Right -> getUiModelSuccess(visibility.b)
            is Either.Left -> {
                val error: UIError = UIError.General
                getUiModelError(
                    if (visibility.a is DataError.NoInternetConnection && error is UIError.General) {
                        UIError.NoInternet
                    } else {
                        error
                    }
                )
            }
        }
}
