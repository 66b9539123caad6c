/*
 * Converts a data-layer result holding a string into a UI result. A success passes the string
 * through, a NoInternetConnection failure becomes UIError.NoInternet, and every other DataError
 * becomes UIError.General, so the screen only has to tell these two error kinds apart.
 */
package com.solretia.weenergies.screens.outages

import arrow.core.Either
import com.solretia.weenergies.base.UIError
import com.solretia.weenergies.base.getUiModelError
import com.solretia.weenergies.base.getUiModelSuccess
import com.solretia.weenergies.datastore.DataError

internal object AccountNicknameToUiModel : (Either<DataError, String>) -> Either<UIError, String> {
    override fun invoke(it: Either<DataError, String>) =
        when (it) {
            is Either.Right -> getUiModelSuccess(it.b)
            is Either.Left -> getUiModelError(
                when {
                    it.a is DataError.NoInternetConnection && UIError.General is UIError.General ->
                        UIError.NoInternet
                    else -> UIError.General
                }
            )
        }
}
