/*
 * Bank account and routing numbers serialized by Gson under PascalCase keys.
 */
package com.solretia.weenergies.service

import com.google.gson.annotations.SerializedName

data class AchPaymentRequest(
    @SerializedName("BankAccountNumber")
    val bankAccountNumber: String,
    @SerializedName("RoutingNumber")
    val routingNumber: String
)
