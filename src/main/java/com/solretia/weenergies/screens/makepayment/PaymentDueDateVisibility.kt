/*
 * Wraps a fetched visibility flag for the UI: the Boolean passes through unchanged on success, and
 * a DataError becomes NoInternet or General.
 */
package com.solretia.weenergies.screens.makepayment

import arrow.core.Either
import com.solretia.weenergies.base.UIError
import com.solretia.weenergies.base.getUiModelError
import com.solretia.weenergies.base.getUiModelSuccess
import com.solretia.weenergies.datastore.DataError

internal object PaymentDueDateVisibility
    : (Either<DataError, Boolean>) -> Either<UIError, Boolean> by {
    when (it) {
        is Either.Right -> it.b.getUiModelSuccess()
        is Either.Left -> (if (it.a is DataError.NoInternetConnection) UIError.NoInternet else UIError.General)
            .getUiModelError()
    }
}
