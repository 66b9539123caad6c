/*
 * Converts the paper-free enrollment result from the data layer into a UI result. A no-internet
 * data error becomes the no-internet UI error, and all others become the general error. A success
 * keeps its Boolean.
 */
package com.solretia.weenergies.screens.moveorders.moveservice

import arrow.core.Either
import com.solretia.weenergies.base.UIError
import com.solretia.weenergies.base.getUiModelError
import com.solretia.weenergies.base.getUiModelSuccess
import com.solretia.weenergies.datastore.DataError

internal val IsPaperFreeEnrolledLambda: (Either<DataError, Boolean>) -> Either<UIError, Boolean> = {
    it.fold(
        { error: DataError ->
            getUiModelError(
                when (error) {
                    is DataError.NoInternetConnection -> UIError.NoInternet
                    else -> UIError.General
                }
            )
        },
        { paperFree: Boolean -> getUiModelSuccess(paperFree) }
    )
}
