/*
 * Enables the primary button only when the loaded autopay bank account is non-null, wrapping that
 * answer as a UI success. A failed load produces a UI error instead of a button state.
 */
package com.solretia.weenergies.screens.paymentoptions.autopay

import arrow.core.Either
import com.solretia.weenergies.base.UIError
import com.solretia.weenergies.base.getUiModelError
import com.solretia.weenergies.base.getUiModelSuccess
import com.solretia.weenergies.datastore.DataError
import com.solretia.weenergies.models.AutopayBankAccount

internal object PrimaryButtonEnabledMapper : (Either<DataError, AutopayBankAccount?>) -> Either<UIError, Boolean> {
    override fun invoke(accountEither: Either<DataError, AutopayBankAccount?>): Either<UIError, Boolean> =
        when (val enabled = accountEither.map(
            AutopayBankAccountCheck
        )) {
            is Either.Right -> getUiModelSuccess(enabled.b)
            is Either.Left -> {
                // The declared error is General, so the condition reduces to the
                // NoInternetConnection check. That case becomes NoInternet, and every other
                // DataError leaves the UI with General and no enabled flag.
                val error: UIError = UIError.General
                // A missing connection is shown as its own error instead of the general one
                getUiModelError(
                    if (enabled.a is DataError.NoInternetConnection && error is UIError.General) UIError.NoInternet else error
                )
            }
        }

}
