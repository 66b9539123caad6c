/*
 * Computes the footer's View visibility from a payment method lookup that may have failed. The
 * method is first mapped to VISIBLE or GONE by FooterCreditOrGpayVisibilityMethodMapper. A success
 * is then wrapped with getUiModelSuccess, and a DataError becomes NoInternet or General wrapped
 * with getUiModelError.
 */
package com.solretia.weenergies.screens.makepayment

import arrow.core.Either
import com.solretia.weenergies.base.UIError
import com.solretia.weenergies.base.getUiModelError
import com.solretia.weenergies.base.getUiModelSuccess
import com.solretia.weenergies.datastore.DataError
import com.solretia.weenergies.models.PaymentMethod

internal object FooterCreditOrGpayVisibilityMapper : (Either<DataError, PaymentMethod?>) -> Either<UIError, Int> {
    /**
     * A null payment method is still a success: Right(null) yields a success of GONE, not an
     * error.
     */
    override fun invoke(
        it: Either<DataError, PaymentMethod?>
    ): Either<UIError, Int> =
        when (val either = it.map(FooterCreditOrGpayVisibilityMethodMapper)) {
            is Either.Right -> either.b.getUiModelSuccess<Int>()
            is Either.Left -> run {
                // A missing connection is reported as NoInternet, any other data error as General
                if (either.a is DataError.NoInternetConnection && UIError.General is UIError.General) {
                    UIError.NoInternet
                } else {
                    UIError.General
                }.getUiModelError()
            }
        }
}
