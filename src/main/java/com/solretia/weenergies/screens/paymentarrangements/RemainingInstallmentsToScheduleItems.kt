/*
 * Maps remaining installments to schedule items with forUI(expanded), giving every row the same
 * expanded state. The body is the same as in PendingInstallmentsToScheduleItems.
 */
package com.solretia.weenergies.screens.paymentarrangements

import com.solretia.weenergies.models.PayArrangementDetailsModel
import com.solretia.weenergies.uimodels.PaymentScheduleItem

internal object RemainingInstallmentsToScheduleItems
    : (List<PayArrangementDetailsModel.Installment>, Boolean) -> List<PaymentScheduleItem> {
    // Output keeps the input's order and size, so an empty list stays empty.
    override fun invoke(installments: List<PayArrangementDetailsModel.Installment>, expanded: Boolean): List<PaymentScheduleItem> =
        installments.map { installment -> installment.forUI(expanded) }
}
