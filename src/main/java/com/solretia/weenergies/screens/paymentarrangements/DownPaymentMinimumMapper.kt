/*
 * Reads the minimum down payment from loaded details, defaulting to 0.0 when the content or value
 * is missing. Data errors pass through unchanged.
 */
package com.solretia.weenergies.screens.paymentarrangements

import arrow.core.Either
import com.solretia.weenergies.datastore.DataError
import com.solretia.weenergies.models.PaymentArrangementDetails

class DownPaymentMinimumMapper : (Either<DataError, PaymentArrangementDetails>) -> Either<DataError, Double> {
    override fun invoke(it: Either<DataError, PaymentArrangementDetails>) = it.map { details ->
        details.fullAccessContent?.minimumDownPayment ?: 0.0
    }
}
