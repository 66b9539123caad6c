/*
 * Converts each paid installment to a schedule item by calling forUI() with no expanded flag,
 * unlike the pending and remaining mappers. The output has the same order and size as the input.
 */
package com.solretia.weenergies.screens.paymentarrangements

import com.solretia.weenergies.models.PayArrangementDetailsModel
import com.solretia.weenergies.uimodels.PaymentScheduleItem

internal object PaidInstallmentsToScheduleItems : (List<PayArrangementDetailsModel.Installment>) -> List<PaymentScheduleItem> {
    override fun invoke(installments: List<PayArrangementDetailsModel.Installment>): List<PaymentScheduleItem> =
        installments.map { installment -> installment.forUI() }
}
