/*
 * Turns loaded payment arrangement details into their default plans sorted by ascending count. Any
 * data error passes through unchanged.
 */
package com.solretia.weenergies.screens.paymentarrangements

import arrow.core.Either
import com.solretia.weenergies.datastore.DataError
import com.solretia.weenergies.models.DefaultPayArrangement
import com.solretia.weenergies.models.PaymentArrangementDetails

class DefaultPlansResultMapper : (Either<DataError, PaymentArrangementDetails>) -> Either<DataError, List<DefaultPayArrangement>> {
    /**
     * If the access content or its plan list is null, the result is an empty list rather than an
     * error.
     */
    override fun invoke(it: Either<DataError, PaymentArrangementDetails>) = it.map { details ->
        details.fullAccessContent?.defaultPayArrangementPlans?.sortedBy { plan -> plan.count } ?: emptyList()
    }
}
