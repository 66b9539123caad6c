/*
 * Converts a data-layer boolean result for the no-instructions choice into a UI result, keeping a
 * success value unchanged.
 */
package com.solretia.weenergies.screens.moveorders.moveservice

import arrow.core.Either
import com.solretia.weenergies.base.UIError
import com.solretia.weenergies.base.getUiModelError
import com.solretia.weenergies.base.getUiModelSuccess
import com.solretia.weenergies.datastore.DataError

internal object NoInstructionsResultMapper : (Either<DataError, Boolean>) -> Either<UIError, Boolean> {
    override fun invoke(it: Either<DataError, Boolean>): Either<UIError, Boolean> {
        // Only a NoInternetConnection error is kept distinct as UIError.NoInternet; all other
        // DataError cases become UIError.General.
        return when (it) {
            is Either.Right -> getUiModelSuccess(it.b)
            is Either.Left -> getUiModelError(
                if (it.a is DataError.NoInternetConnection) UIError.NoInternet else UIError.General
            )
        }
    }
}
