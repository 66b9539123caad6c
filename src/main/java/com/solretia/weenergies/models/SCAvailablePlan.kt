/*
 * Describes one offered plan as Gson reads it from JSON, bundling its type, base price, covered
 * services and add-ons.
 */
package com.solretia.weenergies.models

import com.google.gson.annotations.SerializedName

data class SCAvailablePlan(
  @SerializedName("PlanName")
  val name: String,
  @SerializedName("PlanType")
  val type: ServiceChoicePlanType,
  @SerializedName("PlanDescription")
  val description: String,
  @SerializedName("BasePrice")
  val basePrice: Double,
  @SerializedName("CoveredServices")
  val coveredServices: List<SCService>,
  @SerializedName("PlanAddOns")
  val addOns: List<SCPlanAddOn>
)
