/*
 * Carries a payment arrangement's down payment amount, due date and schedule items for display.
 */
package com.solretia.weenergies.uimodels

import com.solretia.weenergies.utils.StringResource

data class UIPayArrangementCalculation(
    val downPaymentAmount: StringResource,
    val downPaymentDueDate: String,
    val paymentScheduleList: List<PaymentScheduleItem>
)
