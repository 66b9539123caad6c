/*
 * Converts a data-layer Boolean result for the first-name or business-name error into the UI-layer
 * Either. A success keeps its Boolean, and any failure is reduced to a UI error.
 */
package com.solretia.weenergies.screens.moveorders.startservice

import arrow.core.Either
import com.solretia.weenergies.base.UIError
import com.solretia.weenergies.base.getUiModelError
import com.solretia.weenergies.base.getUiModelSuccess
import com.solretia.weenergies.datastore.DataError

object FirstNameOrLegalBusinessNameErrorVisibilityMapper :
    (Either<DataError, Boolean>) -> Either<UIError, Boolean> {
    override fun invoke(result: Either<DataError, Boolean>): Either<UIError, Boolean> = when (result) {
        is Either.Right -> result.b.getUiModelSuccess()
        is Either.Left -> when {
            // Only NoInternetConnection maps to UIError.NoInternet; any other DataError, including
            // one added later, falls to UIError.General.
            result.a is DataError.NoInternetConnection -> UIError.NoInternet
            else -> UIError.General
        }.getUiModelError()
    }
}
