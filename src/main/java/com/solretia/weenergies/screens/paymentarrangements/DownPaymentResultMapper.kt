/*
 * Formats a loaded down payment amount as a dollar amount string resource. A data error becomes
 * NoInternet when the connection was missing and General for any other error.
 */
package com.solretia.weenergies.screens.paymentarrangements

import arrow.core.Either
import com.solretia.weenergies.base.UIError
import com.solretia.weenergies.base.getUiModelError
import com.solretia.weenergies.base.getUiModelSuccess
import com.solretia.weenergies.datastore.DataError
import com.solretia.weenergies.uimodels.getToDollarAmountResource
import com.solretia.weenergies.utils.StringResource

class DownPaymentResultMapper : (Either<DataError, Double>) -> Either<UIError, StringResource> {
    override fun invoke(it: Either<DataError, Double>): Either<UIError, StringResource> = when (it) {
        is Either.Right -> getUiModelSuccess(it.b.getToDollarAmountResource())
        is Either.Left -> getUiModelError(if (it.a is DataError.NoInternetConnection) UIError.NoInternet else UIError.General)
    }
}
