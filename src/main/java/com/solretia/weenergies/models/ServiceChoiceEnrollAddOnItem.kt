/*
 * Gson model of one add-on's name and price in an enrollment request.
 */
package com.solretia.weenergies.models

import com.google.gson.annotations.SerializedName

data class ServiceChoiceEnrollAddOnItem(
    @SerializedName("Name") val name: String,
    @SerializedName("Price") val price: Double
)
