/*
 * Converts a data-layer Boolean result into a UI-layer result. A success is wrapped with
 * getUiModelSuccess. A data error is narrowed to one of two UI errors and wrapped with
 * getUiModelError.
 */
package com.solretia.weenergies.screens.makepayment

import arrow.core.Either
import com.solretia.weenergies.base.UIError
import com.solretia.weenergies.base.getUiModelError
import com.solretia.weenergies.base.getUiModelSuccess
import com.solretia.weenergies.datastore.DataError

internal object ConvenienceFeeVisibleMapper :
    (Either<DataError, Boolean>) -> Either<UIError, Boolean> {
    /**
     * The Boolean itself is never inspected, so true and false both come out as successes.
     */
    override fun invoke(
        wrapper: Either<DataError, Boolean>
    ): Either<UIError, Boolean> =
        when (wrapper) {
            is Either.Right -> wrapper.b.getUiModelSuccess<Boolean>()
            is Either.Left -> run {
                // A missing connection is reported as NoInternet, any other data error as General
                if (wrapper.a is DataError.NoInternetConnection && UIError.General is UIError.General) {
                    UIError.NoInternet
                } else {
                    UIError.General
                }.getUiModelError()
            }
        }
}
