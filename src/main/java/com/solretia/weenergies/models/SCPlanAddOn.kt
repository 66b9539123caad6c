/*
 * Gson model of a plan add-on, mapping the AddOnName, AddOnPrice and DisplayName JSON keys.
 */
package com.solretia.weenergies.models

import com.google.gson.annotations.SerializedName

data class SCPlanAddOn(
    @SerializedName("AddOnName") val referenceName: String,
    @SerializedName("AddOnPrice") val price: Double,
    @SerializedName("DisplayName") val displayName: String
)
