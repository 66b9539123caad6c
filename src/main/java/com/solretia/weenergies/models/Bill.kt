/*
 * Holds one bill's total, service period, due date, usage, charges and budget details, with each
 * property mapped from its JSON key by Gson annotations. Dates are LocalDate values without time
 * or zone, and a bill may lack a due date, an image identifier, usage and charge figures or budget
 * details, so those properties are nullable.
 */
package com.solretia.weenergies.models

import com.google.gson.annotations.SerializedName
import com.solretia.weenergies.utils.JsonPath

import org.threeten.bp.LocalDate

data class Bill(
        @SerializedName("CtrBillId") val id: String,
        @SerializedName("TotalBill") val total: Double,
        @JsonPath("ServiceOfferings/ServiceOfferingDto") val items: List<ServiceCharge>?,
        @SerializedName("BillDate") val issueDate: LocalDate,
        @SerializedName("MinSvcBillDt") val startDate: LocalDate,
        @SerializedName("MaxSvcBillDt") val endDate: LocalDate,
        @SerializedName("BillDueDate") val dueDate: LocalDate?,
        @SerializedName("BillImageIdentifier") val billImageId: String?,
        @SerializedName("NaturalGasUsed") val naturalGasUsed: Double?,
        @SerializedName("ElectricUsed") val electricUsed: Int?,
        @SerializedName("NaturalGasCharges") val naturalGasCharges: Double?,
        @SerializedName("ElectricCharges") val electricCharges: Double?,
        @SerializedName("AverageDailyTemperature") val averageTemperature: Int,
        @SerializedName("OtherCharges") val otherCharges: Double,
        @SerializedName("PreviousBalanceAmt") val previousBalance: Double,
        @SerializedName("BudgetDetails") val budgetDetails: BudgetDetails?
)
