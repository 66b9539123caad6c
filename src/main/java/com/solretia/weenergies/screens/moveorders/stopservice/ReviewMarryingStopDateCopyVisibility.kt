/*
 * Turns a loaded Boolean result into a UI model: Right yields its Boolean as success, and Left
 * yields an error.
 */
package com.solretia.weenergies.screens.moveorders.stopservice

import arrow.core.Either
import com.solretia.weenergies.base.UIError
import com.solretia.weenergies.base.getUiModelError
import com.solretia.weenergies.base.getUiModelSuccess
import com.solretia.weenergies.datastore.DataError

internal val ReviewMarryingStopDateCopyVisibility: (Either<DataError, Boolean>) -> Either<UIError, Boolean> =
    {
        when (it) {
            is Either.Right -> it.b.getUiModelSuccess()
            is Either.Left ->  {
                // NoInternetConnection becomes NoInternet; every other DataError, whatever its
                // kind, becomes General.
                when (it.a) {
                    is DataError.NoInternetConnection -> UIError.NoInternet
                    else -> UIError.General
                }.getUiModelError()
            }
        }
    }
