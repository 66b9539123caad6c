/*
 * Converts the data-layer result for the start-access button state into a UI-layer result, keeping
 * a success value and turning each data error into a UI error.
 */
package com.solretia.weenergies.screens.moveorders.moveservice

import arrow.core.Either
import com.solretia.weenergies.base.UIError
import com.solretia.weenergies.base.getUiModelError
import com.solretia.weenergies.base.getUiModelSuccess
import com.solretia.weenergies.datastore.DataError

object StartAccessButtonEnabledToUiModel : (Either<DataError, Boolean>) -> Either<UIError, Boolean> {
    override fun invoke(it: Either<DataError, Boolean>): Either<UIError, Boolean> {
        // A Right keeps its Boolean and rewraps it with getUiModelSuccess, while a Left goes
        // through getUiModelError.
        return when (it) {
            is Either.Right -> getUiModelSuccess(it.b)

            is Either.Left ->
                getUiModelError(
                    when {
                        // DataError.NoInternetConnection becomes UIError.NoInternet, and any other
                        // DataError becomes UIError.General.
                        it.a is DataError.NoInternetConnection && UIError.General is UIError.General -> UIError.NoInternet

                        else -> UIError.General
                    }
                )

        }
    }
}
