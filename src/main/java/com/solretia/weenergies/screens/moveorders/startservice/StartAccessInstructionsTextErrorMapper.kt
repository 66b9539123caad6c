/*
 * Converts the data-layer result holding the access instructions text into a UI-layer result: a
 * Right string, empty included, passes through unchanged, and a Left DataError becomes a UIError.
 */
package com.solretia.weenergies.screens.moveorders.startservice

import arrow.core.Either
import com.solretia.weenergies.base.UIError
import com.solretia.weenergies.base.getUiModelError
import com.solretia.weenergies.base.getUiModelSuccess
import com.solretia.weenergies.datastore.DataError

internal object StartAccessInstructionsTextErrorMapper:
    (Either<DataError, String>) -> Either<UIError, String> {
    override fun invoke(accessInstructionsText: Either<DataError, String>): Either<UIError, String> =
        when (accessInstructionsText) {
            is Either.Right -> getUiModelSuccess(accessInstructionsText.b)
            is Either.Left -> getUiModelError(
                when (accessInstructionsText.a) {
                    is DataError.NoInternetConnection -> UIError.NoInternet
                    else -> UIError.General
                }
            )
        }
}
