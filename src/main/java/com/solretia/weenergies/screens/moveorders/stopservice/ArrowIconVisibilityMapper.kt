/*
 * Converts the data-layer result of the arrow icon visibility check into a UI result, passing the
 * Boolean through unchanged on success.
 */
package com.solretia.weenergies.screens.moveorders.stopservice

import arrow.core.Either

import com.solretia.weenergies.base.UIError
import com.solretia.weenergies.base.getUiModelError
import com.solretia.weenergies.base.getUiModelSuccess
import com.solretia.weenergies.datastore.DataError

/**
 * (Data) -> UiModel
 */
internal object ArrowIconVisibilityMapper : (Either<DataError, Boolean>) -> Either<UIError, Boolean> {
    /**
     * Only NoInternetConnection becomes UIError.NoInternet; every other DataError collapses to
     * UIError.General.
     */
    override fun invoke(it: Either<DataError, Boolean>): Either<UIError, Boolean> = when (it) {
        is Either.Right -> getUiModelSuccess(it.b)
        is Either.Left -> getUiModelError(
                if (it.a is DataError.NoInternetConnection) UIError.NoInternet else UIError.General)
    }
}
