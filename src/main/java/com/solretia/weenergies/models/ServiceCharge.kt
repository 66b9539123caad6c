/*
 * Gson model of one service's charges: the total, the average usage per day and an optional list
 * of cost line items.
 */
package com.solretia.weenergies.models

import com.google.gson.annotations.SerializedName
import com.solretia.weenergies.utils.JsonPath

data class ServiceCharge(
    @SerializedName("ServiceType") val type: ServiceChargeType,
    @SerializedName("TotalEnergyCharges") val total: Double,
    @SerializedName("AvgUsageDay") val avgUsage: Double,
    @JsonPath("Costs/ServiceOfferingCostDto") val lineItems: List<ServiceLineItem>?
)
