/*
 * Picks the installments of an arrangement that are still to be paid, meaning those with ACTIVE
 * status.
 */
package com.solretia.weenergies.screens.paymentarrangements

import com.solretia.weenergies.models.PayArrangementDetailsModel
import com.solretia.weenergies.models.PaymentArrangementDetails

object PayArrangementDetailsViewModelRemainingInstallmentsDetails :
    (PaymentArrangementDetails) -> List<PayArrangementDetailsModel.Installment> {
    override fun invoke(details: PaymentArrangementDetails): List<PayArrangementDetailsModel.Installment> {
        // Each null step in the chain ends in an empty list rather than an error, so callers never
        // see null here.
        return details.fullAccessContent
            ?.installments
            ?.filter { it.status == PayArrangementDetailsModel.InstallmentStatus.ACTIVE }
            ?: emptyList()
    }
}
