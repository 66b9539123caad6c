/*
 * Converts a loaded Boolean result into a UI result. A Right value is wrapped unchanged with
 * uiModelSuccess, and a Left DataError is mapped to a UIError and wrapped with uiModelError.
 */
package com.solretia.weenergies.screens.paymentarrangements

import arrow.core.Either
import com.solretia.weenergies.base.UIError
import com.solretia.weenergies.base.uiModelError
import com.solretia.weenergies.base.uiModelSuccess
import com.solretia.weenergies.datastore.DataError

internal object PaidItemsExpandedResult : (Either<DataError, Boolean>) -> Either<UIError, Boolean> {
    /**
     * NoInternetConnection becomes UIError.NoInternet. Because error is fixed to General, every
     * other DataError becomes UIError.General.
     */
    override fun invoke(it: Either<DataError, Boolean>): Either<UIError, Boolean> =
        when (it) {
            is Either.Right -> it.b.uiModelSuccess
            is Either.Left  -> {
                // A missing connection is reported as NoInternet instead of the general error
                val error: UIError = UIError.General
                (if (it.a is DataError.NoInternetConnection && error is UIError.General) UIError.NoInternet else error).uiModelError
            }
        }
}
