/*
 * Converts a data-layer address validation result into a UI result. No internet connection maps to
 * the no-internet UI error, and every other data error maps to the general one. A success keeps
 * its Boolean unchanged.
 */
package com.solretia.weenergies.screens.moveorders.moveservice

import arrow.core.Either
import com.solretia.weenergies.base.UIError
import com.solretia.weenergies.base.getUiModelError
import com.solretia.weenergies.base.getUiModelSuccess
import com.solretia.weenergies.datastore.DataError

internal val IsInvalidAddressLambda: (Either<DataError, Boolean>) -> Either<UIError, Boolean> = {
    it.fold(
        { error: DataError ->
            getUiModelError(
                when (error) {
                    is DataError.NoInternetConnection -> UIError.NoInternet
                    else -> UIError.General
                }
            )
        },
        { isValidated: Boolean -> getUiModelSuccess(isValidated) }
    )
}
