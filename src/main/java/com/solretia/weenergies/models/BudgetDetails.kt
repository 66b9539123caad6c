/*
 * Holds a budget billing summary deserialized by Gson, and exposes the raw settlement-month string
 * only as a boolean.
 */
package com.solretia.weenergies.models

import com.google.gson.annotations.SerializedName

data class BudgetDetails(
    @SerializedName("ActualAmountUsed")
    val total: Double,
    @SerializedName("BudgetAmountBilled")
    val budgetAmountDue: Double,
    @SerializedName("Difference")
    val budgetBillingDifference: Double,
    @SerializedName("BudgetPlanBalance")
    val budgetBillingPlanBalance: Double,
    @SerializedName("IsBudgetSettlementMonth")
    private val budgetSettlementMonth: String
) {
    /**
     * True only for the exact string "Y"; "y", "N" or an empty string all give false.
     */
    fun isBudgetSettlementMonth(): Boolean {
        return budgetSettlementMonth == "Y"
    }
}
