/*
 * Turns a data-layer account count into a UI flag that is true only when the count is exactly 1,
 * and reduces any data error to NoInternet or General.
 */
package com.solretia.weenergies.screens.settings.account

import arrow.core.Either
import com.solretia.weenergies.base.UIError
import com.solretia.weenergies.base.getUiModelError
import com.solretia.weenergies.base.getUiModelSuccess
import com.solretia.weenergies.datastore.DataError

internal object OnlyOneAccountAttachedMapper : (
        Either<DataError, Int>
) -> Either<UIError, Boolean> {
    override fun invoke(
        result: Either<DataError, Int>
    ): Either<UIError, Boolean> = when (result) {

        // success
        is Either.Right -> (result.b == 1)
            .getUiModelSuccess()

        // failure: a lost connection is reported as such, anything else as a general error
        is Either.Left -> (if (result.a is DataError.NoInternetConnection) UIError.NoInternet else UIError.General)
            .getUiModelError()
    }
}
