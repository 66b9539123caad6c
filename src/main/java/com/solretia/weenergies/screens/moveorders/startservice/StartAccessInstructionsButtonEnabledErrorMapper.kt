/*
 * Converts the data-layer result for the access instructions button's enabled state into a
 * UI-layer result: a Right Boolean passes through unchanged, and a Left DataError becomes a
 * UIError.
 */
package com.solretia.weenergies.screens.moveorders.startservice

import arrow.core.Either
import com.solretia.weenergies.base.UIError
import com.solretia.weenergies.base.getUiModelError
import com.solretia.weenergies.base.getUiModelSuccess
import com.solretia.weenergies.datastore.DataError

internal object StartAccessInstructionsButtonEnabledErrorMapper:
    (Either<DataError, Boolean>) -> Either<UIError, Boolean> {
    override fun invoke(buttonResult: Either<DataError, Boolean>): Either<UIError, Boolean> =
        when (buttonResult) {
            is Either.Right -> getUiModelSuccess(buttonResult.b)
            is Either.Left -> getUiModelError(
                when (buttonResult.a) {
                    is DataError.NoInternetConnection -> UIError.NoInternet
                    else -> UIError.General
                }
            )
        }
}
