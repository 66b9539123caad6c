/*
 * Sets the largest allowed down payment one cent under the current amount due, then applies
 * roundToCents, so 120.00 gives 119.99. Missing content or amount gives 0.0, and data errors pass
 * through.
 */
package com.solretia.weenergies.screens.paymentarrangements

import arrow.core.Either
import com.solretia.weenergies.datastore.DataError
import com.solretia.weenergies.models.PaymentArrangementDetails
import com.solretia.weenergies.utils.roundToCents

class DownPaymentMaximumMapper : (Either<DataError, PaymentArrangementDetails>) -> Either<DataError, Double> {
    override fun invoke(it: Either<DataError, PaymentArrangementDetails>) = it.map { details ->
        details.fullAccessContent?.currentAmountDue?.let {
            (it - 0.01).roundToCents()
        } ?: 0.0
    }
}
