/*
 * Converts a data result for the service type toggle's visibility into a UI result. The Boolean is
 * wrapped with getUiModelSuccess. NoInternetConnection maps to UIError.NoInternet, and every other
 * DataError maps to UIError.General.
 */
package com.solretia.weenergies.screens.usage

import arrow.core.Either
import com.solretia.weenergies.base.UIError
import com.solretia.weenergies.base.getUiModelError
import com.solretia.weenergies.base.getUiModelSuccess
import com.solretia.weenergies.datastore.DataError

internal object ServiceTypeVisibilityResult: (Either<DataError, Boolean>) -> Either<UIError, Boolean> {
    override fun invoke(it: Either<DataError, Boolean>): Either<UIError, Boolean> =
        when (it) {
            is Either.Right -> it.b.getUiModelSuccess()
            is Either.Left -> (if (it.a is DataError.NoInternetConnection) UIError.NoInternet else UIError.General).getUiModelError()
        }
}
