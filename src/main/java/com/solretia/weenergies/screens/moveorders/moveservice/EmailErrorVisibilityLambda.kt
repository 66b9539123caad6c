/*
 * Converts a data-layer result about email error visibility into a UI result. A missing internet
 * connection becomes the no-internet UI error, and any other data error becomes the general one. A
 * success keeps its Boolean.
 */
package com.solretia.weenergies.screens.moveorders.moveservice

import arrow.core.Either
import com.solretia.weenergies.base.UIError
import com.solretia.weenergies.base.getUiModelError
import com.solretia.weenergies.base.getUiModelSuccess
import com.solretia.weenergies.datastore.DataError

internal val EmailErrorVisibilityLambda: (Either<DataError, Boolean>) -> Either<UIError, Boolean> = {
    it.fold(
        { error: DataError ->
            getUiModelError(
                when (error) {
                    is DataError.NoInternetConnection -> UIError.NoInternet
                    else -> UIError.General
                }
            )
        },
        { visibility: Boolean -> getUiModelSuccess(visibility) }
    )
}
