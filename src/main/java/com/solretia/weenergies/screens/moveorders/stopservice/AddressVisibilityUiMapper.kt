/*
 * Converts a data-layer visibility result into a UI result: a Right keeps its Boolean as a UI
 * success, and a Left becomes a UI error.
 */
package com.solretia.weenergies.screens.moveorders.stopservice

import arrow.core.Either
import com.solretia.weenergies.base.UIError
import com.solretia.weenergies.base.getUiModelError
import com.solretia.weenergies.base.getUiModelSuccess
import com.solretia.weenergies.datastore.DataError

object AddressVisibilityUiMapper: (Either<DataError, Boolean>) -> Either<UIError, Boolean> {
    /**
     * A NoInternetConnection error becomes UIError.NoInternet, and every other DataError becomes
     * UIError.General.
     */
    override fun invoke(visibilityResult: Either<DataError, Boolean>): Either<UIError, Boolean> = when (visibilityResult) {
        is Either.Right ->
            getUiModelSuccess(visibilityResult.b)

        is Either.Left ->
            getUiModelError(if (visibilityResult.a is DataError.NoInternetConnection && UIError.General is UIError.General) UIError.NoInternet else UIError.General)
    }
}
