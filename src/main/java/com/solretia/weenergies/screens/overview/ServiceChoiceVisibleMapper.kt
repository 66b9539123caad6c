/*
 * Maps the service choice visibility result to UI terms and leaves the flag as it is. A Right
 * Boolean is wrapped with getUiModelSuccess, and a Left DataError becomes UIError.NoInternet or
 * UIError.General. Unlike ServiceChoiceNewLabelMapper, it does not negate the flag.
 */
package com.solretia.weenergies.screens.overview

import arrow.core.Either
import com.solretia.weenergies.base.UIError
import com.solretia.weenergies.base.getUiModelError
import com.solretia.weenergies.base.getUiModelSuccess
import com.solretia.weenergies.datastore.DataError

internal object ServiceChoiceVisibleMapper : (Either<DataError, Boolean>) -> Either<UIError, Boolean> {

    override fun invoke(
        result: Either<DataError, Boolean>
    ): Either<UIError, Boolean> {
        return when (result) {
            is Either.Right -> result.b.getUiModelSuccess()

            // A missing connection gets its own UI error, anything else is general
            is Either.Left -> (if (result.a is DataError.NoInternetConnection) {
                UIError.NoInternet
            } else {
                UIError.General
            }).getUiModelError()
        }
    }
}
