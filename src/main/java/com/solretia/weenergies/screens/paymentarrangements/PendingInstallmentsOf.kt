/*
 * Picks out installments that are PENDING and not marked as a down payment, so down-payment
 * installments never appear in this list.
 */
package com.solretia.weenergies.screens.paymentarrangements

import com.solretia.weenergies.models.PayArrangementDetailsModel
import com.solretia.weenergies.models.PaymentArrangementDetails

internal object PendingInstallmentsOf : (PaymentArrangementDetails) -> List<PayArrangementDetailsModel.Installment> {
    /**
     * If the content or the installments list is null, orEmpty returns an empty list instead of
     * null.
     */
    override fun invoke(details: PaymentArrangementDetails) = details.fullAccessContent?.let { content ->
        content.installments?.filter { it.status == PayArrangementDetailsModel.InstallmentStatus.PENDING && !it.isForDownPayment }
    }.orEmpty()
}
