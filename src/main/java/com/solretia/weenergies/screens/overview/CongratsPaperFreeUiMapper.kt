/*
 * Converts the data layer's Boolean result for the paper-free congratulations card into the UI
 * result. A success is passed through unchanged, and a failure becomes NoInternet or General.
 */
package com.solretia.weenergies.screens.overview

import arrow.core.Either
import com.solretia.weenergies.base.UIError
import com.solretia.weenergies.base.getUiModelError
import com.solretia.weenergies.base.getUiModelSuccess
import com.solretia.weenergies.datastore.DataError

internal object CongratsPaperFreeUiMapper
    : (Either<DataError, Boolean>) -> Either<UIError, Boolean> {
    override fun invoke(it: Either<DataError, Boolean>): Either<UIError, Boolean> =
        when (it) {
            is Either.Right -> getUiModelSuccess(it.b)
            is Either.Left -> {
                // Any DataError other than NoInternetConnection ends up as this General error.
                val error: UIError = UIError.General
                getUiModelError(
                    if (it.a is DataError.NoInternetConnection && error is UIError.General) {
                        UIError.NoInternet
                    } else {
                        error
                    }
                )
            }
        }
}
