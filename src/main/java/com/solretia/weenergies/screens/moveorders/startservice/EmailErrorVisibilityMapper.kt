/*
 * Converts a data-layer Boolean result for the email error into the UI-layer Either. A success
 * keeps its Boolean, and any data error is reduced to one of two UI errors.
 */
package com.solretia.weenergies.screens.moveorders.startservice

import arrow.core.Either
import com.solretia.weenergies.base.UIError
import com.solretia.weenergies.base.getUiModelError
import com.solretia.weenergies.base.getUiModelSuccess
import com.solretia.weenergies.datastore.DataError

object EmailErrorVisibilityMapper : (Either<DataError, Boolean>) -> Either<UIError, Boolean> {
    override fun invoke(result: Either<DataError, Boolean>): Either<UIError, Boolean> = when (result) {
        is Either.Right -> result.b.getUiModelSuccess()
        is Either.Left -> when {
            // Only a missing connection keeps its own UI error, so the screen can tell it apart;
            // every other DataError subtype becomes UIError.General.
            result.a is DataError.NoInternetConnection -> UIError.NoInternet
            else -> UIError.General
        }.getUiModelError()
    }
}
