/*
 * Converts a PaymentItem result from the data layer into a UI result. A success is rewrapped with
 * uiModelSuccess. A failure becomes UIError.NoInternet for NoInternetConnection and
 * UIError.General for every other DataError.
 */
package com.solretia.weenergies.screens.makepayment

import arrow.core.Either
import com.solretia.weenergies.base.UIError
import com.solretia.weenergies.base.uiModelError
import com.solretia.weenergies.base.uiModelSuccess
import com.solretia.weenergies.datastore.DataError

object PaymentItemResultMapper :
    (Either<DataError, PaymentItem>) -> Either<UIError, PaymentItem> {
    override fun invoke(wrapper: Either<DataError, PaymentItem>): Either<UIError, PaymentItem> {
        return when (wrapper) {
            is Either.Right -> wrapper.b.uiModelSuccess
            is Either.Left -> when (wrapper.a) {
                is DataError.NoInternetConnection -> UIError.NoInternet
                else -> UIError.General
            }.uiModelError
        }
    }
}
