/*
 * One scheduled installment: its amount, its due date and whether it is the down payment.
 */
package com.solretia.weenergies.models

import com.google.gson.annotations.SerializedName
import org.threeten.bp.LocalDate

data class PaymentCalculationInstallment(
    @SerializedName(value = "PaymentAmount", alternate = ["InstallmentPaymentAmount"]) val amount: Double,
    @SerializedName(value = "InstallmentDueDate", alternate = ["InstallmentPaymentDueDate"]) val dueDate: LocalDate,
    @SerializedName("IsDownPayment") val isDownPayment: Boolean
)
