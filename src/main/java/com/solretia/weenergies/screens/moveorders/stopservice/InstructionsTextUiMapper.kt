/*
 * Converts a data-layer instructions-text result into a UI result: a Right keeps its String as a
 * UI success, and a Left becomes a UI error.
 */
package com.solretia.weenergies.screens.moveorders.stopservice

import arrow.core.Either
import com.solretia.weenergies.base.UIError
import com.solretia.weenergies.base.getUiModelError
import com.solretia.weenergies.base.getUiModelSuccess
import com.solretia.weenergies.datastore.DataError

object InstructionsTextUiMapper: (Either<DataError, String>) -> Either<UIError, String> {
    /**
     * A NoInternetConnection error becomes UIError.NoInternet, and every other DataError becomes
     * UIError.General.
     */
    override fun invoke(instructionsTextResult: Either<DataError, String>): Either<UIError, String> = when (instructionsTextResult) {
        is Either.Right ->
            getUiModelSuccess(instructionsTextResult.b)

        is Either.Left ->
            getUiModelError(if (instructionsTextResult.a is DataError.NoInternetConnection && UIError.General is UIError.General) UIError.NoInternet else UIError.General)
    }
}
