/*
 * Wraps budget billing details read from two nested levels named by the JsonPath.
 */
package com.solretia.weenergies.models

import com.solretia.weenergies.utils.JsonPath

data class GetBudgetBillingStatusResponse(
    @JsonPath("GetBudgetBillingDetailsResponse/GetBudgetBillingDetailsResult")
    val budgetBillingDetails: BudgetBillingDetailsIpModel
)
