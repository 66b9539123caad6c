/*
 * Converts a data-layer Boolean result into a UI result. A Right passes its Boolean through
 * unchanged as a UI success. Any Left becomes a UI error, and the DataError's other details are
 * dropped.
 */
package com.solretia.weenergies.screens.moveorders.moveservice

import arrow.core.Either
import com.solretia.weenergies.base.UIError
import com.solretia.weenergies.base.getUiModelError
import com.solretia.weenergies.base.getUiModelSuccess
import com.solretia.weenergies.datastore.DataError

private object AddressVisibilityUiMapper:
        (Either<DataError, Boolean>) -> Either<UIError, Boolean> {
    override fun invoke(it: Either<DataError, Boolean>) =
            when (it) {
            is Either.Right -> getUiModelSuccess(it.b)
            // Only a missing connection gets its own UI error; everything else is general
            is Either.Left -> getUiModelError(
                    if (it.a is DataError.NoInternetConnection) UIError.NoInternet
                    else UIError.General
            )
    }
}
