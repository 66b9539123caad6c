/*
 * Picks out the installments whose status is KEPT from the arrangement's full-access content,
 * keeping their original order.
 */
package com.solretia.weenergies.screens.paymentarrangements

import com.solretia.weenergies.models.PayArrangementDetailsModel
import com.solretia.weenergies.models.PaymentArrangementDetails

internal object PaidInstallmentsOf : (PaymentArrangementDetails) -> List<PayArrangementDetailsModel.Installment> {
    /**
     * If fullAccessContent or installments is null, orEmpty returns an empty list, so the result
     * is never null.
     */
    override fun invoke(details: PaymentArrangementDetails) = details.fullAccessContent
        ?.installments
        ?.filter { installment -> installment.status == PayArrangementDetailsModel.InstallmentStatus.KEPT }
          .orEmpty()
}
