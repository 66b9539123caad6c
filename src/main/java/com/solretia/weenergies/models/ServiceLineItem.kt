/*
 * Pairs a cost header with its charge amount, which Gson maps to the CostHeader and Charges keys.
 */
package com.solretia.weenergies.models

import com.google.gson.annotations.SerializedName

data class ServiceLineItem (
    @SerializedName(value = "CostHeader")
    var type: String?,
    @SerializedName(value = "Charges")
    val amount: Double
)
