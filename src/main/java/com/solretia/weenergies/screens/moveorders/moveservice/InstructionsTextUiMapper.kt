/*
 * Converts a data-layer instructions-text result into a UI result. A Right passes its String
 * through unchanged as a UI success. Any Left becomes a UI error, and the DataError's other
 * details are dropped.
 */
package com.solretia.weenergies.screens.moveorders.moveservice

import arrow.core.Either
import com.solretia.weenergies.base.UIError
import com.solretia.weenergies.base.getUiModelError
import com.solretia.weenergies.base.getUiModelSuccess
import com.solretia.weenergies.datastore.DataError

private object InstructionsTextUiMapper:
        (Either<DataError, String>) -> Either<UIError, String> {
    override fun invoke(it: Either<DataError, String>) =
            when (it) {
            is Either.Right -> getUiModelSuccess(it.b)
            // Only a missing connection gets its own UI error; everything else is general
            is Either.Left -> getUiModelError(
                    if (it.a is DataError.NoInternetConnection) UIError.NoInternet
                    else UIError.General
            )
    }
}
