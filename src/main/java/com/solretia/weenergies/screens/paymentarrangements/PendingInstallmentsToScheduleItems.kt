/*
 * Maps pending installments to schedule items, passing the same expanded flag to every forUI call
 * so all rows share one expanded state.
 */
package com.solretia.weenergies.screens.paymentarrangements

import com.solretia.weenergies.models.PayArrangementDetailsModel
import com.solretia.weenergies.uimodels.PaymentScheduleItem

internal object PendingInstallmentsToScheduleItems
    : (List<PayArrangementDetailsModel.Installment>, Boolean) -> List<PaymentScheduleItem> {
    // Input order and count are kept, so an empty list maps to an empty list.
    override fun invoke(installments: List<PayArrangementDetailsModel.Installment>, expanded: Boolean): List<PaymentScheduleItem> =
        installments.map { installment -> installment.forUI(expanded) }
}
