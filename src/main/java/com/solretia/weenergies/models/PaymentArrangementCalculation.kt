/*
 * Holds the result of a pay-arrangement calculation, with each field taken through a JsonPath
 * annotation from a slash-separated path inside the CalculatePayArrangementResponse structure.
 */
package com.solretia.weenergies.models

import com.solretia.weenergies.utils.JsonPath
import org.threeten.bp.LocalDate

/**
 * Only the schedule is declared nullable, and no field has a default, so the other four values are
 * typed as always present.
 */
data class PaymentArrangementCalculation(
    @field:JsonPath("CalculatePayArrangementResponse/CalculatePayArrangementResult/_paymentSchedules/PaymentScheduleDto")
    val paymentSchedule: List<PaymentCalculationInstallment>?,
    @field:JsonPath("CalculatePayArrangementResponse/CalculatePayArrangementResult/ContractBalance")
    val balance: Double,
    @field:JsonPath("CalculatePayArrangementResponse/CalculatePayArrangementResult/DueDate")
    val dueDate: LocalDate,
    @field:JsonPath("CalculatePayArrangementResponse/CalculatePayArrangementResult/MonthsToPay")
    val monthsToPay: Int,
    @field:JsonPath("CalculatePayArrangementResponse/CalculatePayArrangementResult/RemainingBalance")
    val remainingBalance: Double
)
