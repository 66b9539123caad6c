/*
 * Converts the unenroll button's visibility flag from a data result into a UI result, passing a
 * successful Boolean through.
 */
package com.solretia.weenergies.screens.paymentoptions.autopay

import arrow.core.Either
import com.solretia.weenergies.base.UIError
import com.solretia.weenergies.base.getUiModelError
import com.solretia.weenergies.base.getUiModelSuccess
import com.solretia.weenergies.datastore.DataError

internal object UnenrollButtonVisibleMapper : (
    Either<DataError, Boolean>
) -> Either<UIError, Boolean> {
    override fun invoke(
        it: Either<DataError, Boolean>
    ): Either<UIError, Boolean> {
        return when (it) {
            is Either.Right -> it.b.getUiModelSuccess()
            is Either.Left -> it.a.run {
                // A lost connection maps to NoInternet, and every other DataError collapses into
                // the General error.
                if (this is DataError.NoInternetConnection) {
                    UIError.NoInternet.getUiModelError()
                } else {
                    UIError.General.getUiModelError()
                }
            }
        }
    }
}
