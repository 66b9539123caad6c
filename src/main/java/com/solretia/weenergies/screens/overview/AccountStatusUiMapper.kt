/*
 * Turns the data layer's account-status flag result into the UI result. A Boolean success is kept
 * as it is, and every DataError is reduced to one of two UI errors.
 */
package com.solretia.weenergies.screens.overview

import arrow.core.Either
import com.solretia.weenergies.base.UIError
import com.solretia.weenergies.base.getUiModelError
import com.solretia.weenergies.base.getUiModelSuccess
import com.solretia.weenergies.datastore.DataError

internal object AccountStatusUiMapper : (Either<DataError, Boolean>) -> Either<UIError, Boolean> {
    override fun invoke(it: Either<DataError, Boolean>): Either<UIError, Boolean> =
        when (it) {
            is Either.Right -> getUiModelSuccess(it.b)
            is Either.Left -> {
                val error: UIError = UIError.General
                // A lost connection is reported as no internet, anything else as the general error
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
