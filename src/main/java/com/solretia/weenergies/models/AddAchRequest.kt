package com.solretia.weenergies.models

import com.google.gson.annotations.SerializedName

/**
 * Gson writes these fields under the BankAccountNumber and RoutingNumber keys.
 */
data class AddAchRequest(
    /**
     * ACH field holding account number
     */
    @SerializedName("BankAccountNumber")
    val bankAccountNumber: String,
    /**
     * ACH field holding routing number
     */
    @SerializedName("RoutingNumber")
    val routingNumber: String
)
