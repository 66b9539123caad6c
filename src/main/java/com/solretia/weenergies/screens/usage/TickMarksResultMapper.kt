/*
 * Converts a tick mark result for the UI. A success passes through unchanged, a
 * NoInternetConnection error becomes UIError.NoInternet, and any other error becomes
 * UIError.General.
 */
package com.solretia.weenergies.screens.usage

import arrow.core.Either
import com.solretia.weenergies.base.UIError
import com.solretia.weenergies.base.getUiModelError
import com.solretia.weenergies.base.getUiModelSuccess
import com.solretia.weenergies.datastore.DataError
import com.solretia.weenergies.view.TickMarksInfo

private object TickMarksResultMapper : (Either<DataError, TickMarksInfo>) -> Either<UIError, TickMarksInfo> {
    override operator fun invoke(it: Either<DataError, TickMarksInfo>): Either<UIError, TickMarksInfo> =
        when (it) {
            is Either.Right -> getUiModelSuccess(it.b)
            is Either.Left -> getUiModelError(
                if (it.a is DataError.NoInternetConnection) UIError.NoInternet else UIError.General
            )
        }

}
