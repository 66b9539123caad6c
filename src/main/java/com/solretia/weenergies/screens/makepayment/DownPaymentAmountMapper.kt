/*
 * Derives the outstanding down payment amount from payment arrangement details and falls back to
 * 0.0 whenever no installment qualifies.
 */
package com.solretia.weenergies.screens.makepayment

import com.solretia.weenergies.models.EnrolledState
import com.solretia.weenergies.models.PayArrangementDetailsModel
import com.solretia.weenergies.models.PaymentArrangementDetails

internal object DownPaymentAmountMapper : (PaymentArrangementDetails) -> Double {
    /**
     * Only the first installment flagged for down payment is checked. It counts when the state is
     * not ENROLLED and the installment is PENDING and nonzero, e.g. a PENDING 50.0 installment
     * gives 50.0, but the same one under ENROLLED gives 0.0.
     */
    override fun invoke(details: PaymentArrangementDetails): Double =
        details.fullAccessContent?.installments?.firstOrNull { it.isForDownPayment }
            ?.takeUnless { details.enrolledState == EnrolledState.ENROLLED }
            ?.takeIf { it.status == PayArrangementDetailsModel.InstallmentStatus.PENDING }
            ?.takeIf { it.amount != 0.0 }
            ?.amount
            ?: 0.0
}
