package com.solretia.weenergies.screens.usage

import arrow.core.Either
import com.solretia.weenergies.base.UIError
import com.solretia.weenergies.base.getUiModelError
import com.solretia.weenergies.base.getUiModelSuccess
import com.solretia.weenergies.datastore.DataError

/**
 * Maps the value through LoadMoreCount. NoInternetConnection becomes UIError.NoInternet, and every
 * other DataError becomes UIError.General.
 */
internal object LoadMoreVisibility : (Either<DataError, Long>) -> Either<UIError, Boolean> {
    override operator fun invoke(it: Either<DataError, Long>): Either<UIError, Boolean> =
        when (val mapped = it.map(LoadMoreCount)) {
            is Either.Right -> getUiModelSuccess(mapped.b)
            is Either.Left -> getUiModelError(
                if (mapped.a is DataError.NoInternetConnection) UIError.NoInternet else UIError.General
            )
        }
}
