/*
 * Turns a label-dismissed result into whether the service choice new label shows. Negation runs
 * inside map, so only a Right flag is flipped (dismissed true gives false) before the UI success
 * wrapping. A Left DataError becomes NoInternet or General.
 */
package com.solretia.weenergies.screens.overview

import arrow.core.Either
import com.solretia.weenergies.base.UIError
import com.solretia.weenergies.base.getUiModelError
import com.solretia.weenergies.base.getUiModelSuccess
import com.solretia.weenergies.datastore.DataError

internal object ServiceChoiceNewLabelMapper : (Either<DataError, Boolean>) -> Either<UIError, Boolean> {

    override fun invoke(
        result: Either<DataError, Boolean>
    ): Either<UIError, Boolean> {
        return result.map(ServiceChoiceNewLabelNegation).let {
            when (it) {
                is Either.Right -> it.b.getUiModelSuccess()

                // A missing connection gets its own UI error, anything else is general
                is Either.Left -> (if (it.a is DataError.NoInternetConnection) {
                    UIError.NoInternet
                } else {
                    UIError.General
                }).getUiModelError()
            }
        }
    }
}
