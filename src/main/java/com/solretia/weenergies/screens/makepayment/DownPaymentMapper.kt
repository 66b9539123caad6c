/*
 * Maps successful details to their down payment amount through DownPaymentAmountMapper and leaves
 * a DataError untouched, so an absent down payment comes out as 0.0, not as an error.
 */
package com.solretia.weenergies.screens.makepayment

import arrow.core.Either
import com.solretia.weenergies.datastore.DataError
import com.solretia.weenergies.models.PaymentArrangementDetails

internal object DownPaymentMapper : (Either<DataError, PaymentArrangementDetails>) -> Either<DataError, Double> {
    override fun invoke(it: Either<DataError, PaymentArrangementDetails>) = it.map(DownPaymentAmountMapper)
}
