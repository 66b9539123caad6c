/*
 * Converts a data-layer name result into a UI result, passing a successful string through
 * unchanged.
 */
package com.solretia.weenergies.screens.moveorders.moveservice

import arrow.core.Either
import com.solretia.weenergies.base.UIError
import com.solretia.weenergies.base.getUiModelError
import com.solretia.weenergies.base.getUiModelSuccess
import com.solretia.weenergies.datastore.DataError

internal object NameResultMapper : (Either<DataError, String>) -> Either<UIError, String> {
    override fun invoke(it: Either<DataError, String>): Either<UIError, String> {
        // NoInternetConnection becomes UIError.NoInternet; every other DataError collapses into
        // UIError.General, so the specific cause does not reach the UI.
        return when (it) {
            is Either.Right -> getUiModelSuccess(it.b)
            is Either.Left -> getUiModelError(
                if (it.a is DataError.NoInternetConnection) UIError.NoInternet else UIError.General
            )
        }
    }
}
