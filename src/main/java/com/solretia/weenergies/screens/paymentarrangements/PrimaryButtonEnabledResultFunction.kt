/*
 * Converts a data-layer Either holding a Boolean into a UI-layer Either, translating the error and
 * keeping the value.
 */
package com.solretia.weenergies.screens.paymentarrangements

import arrow.core.Either
import com.solretia.weenergies.base.UIError
import com.solretia.weenergies.base.getUiModelError
import com.solretia.weenergies.base.getUiModelSuccess
import com.solretia.weenergies.datastore.DataError

internal object PrimaryButtonEnabledResultFunction : (Either<DataError, Boolean>) -> Either<UIError, Boolean> {
    override fun invoke(model: Either<DataError, Boolean>): Either<UIError, Boolean> {
        // Only DataError.NoInternetConnection becomes UIError.NoInternet; every other DataError
        // becomes UIError.General, and a Right value goes to getUiModelSuccess untouched.
        return when (model) {
            is Either.Left -> getUiModelError(
                when (model.a) {
                    is DataError.NoInternetConnection -> UIError.NoInternet
                    else -> UIError.General
                }
            )
            is Either.Right -> getUiModelSuccess(model.b)
        }
    }
}
