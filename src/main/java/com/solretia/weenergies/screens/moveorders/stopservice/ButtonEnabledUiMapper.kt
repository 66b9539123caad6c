/*
 * Converts a data-layer button-enabled result into a UI result: a Right keeps its Boolean as a UI
 * success, and a Left becomes a UI error.
 */
package com.solretia.weenergies.screens.moveorders.stopservice

import arrow.core.Either
import com.solretia.weenergies.base.UIError
import com.solretia.weenergies.base.getUiModelError
import com.solretia.weenergies.base.getUiModelSuccess
import com.solretia.weenergies.datastore.DataError

object ButtonEnabledUiMapper: (Either<DataError, Boolean>) -> Either<UIError, Boolean> {
    /**
     * A NoInternetConnection error becomes UIError.NoInternet, and every other DataError becomes
     * UIError.General.
     */
    override fun invoke(buttonEnabledResult: Either<DataError, Boolean>): Either<UIError, Boolean> = when (buttonEnabledResult) {
        is Either.Right ->
            getUiModelSuccess(buttonEnabledResult.b)

        is Either.Left ->
            getUiModelError(if (buttonEnabledResult.a is DataError.NoInternetConnection && UIError.General is UIError.General) UIError.NoInternet else UIError.General)
    }
}
