/*
 * A plan entry for the service choice list that holds the source plan and its display fields. Its
 * list id is the plan name, so plans with the same name share an id.
 */
package com.solretia.weenergies.screens.servicechoice

import com.solretia.weenergies.models.ServiceChoicePlan
import com.solretia.weenergies.models.ServiceChoicePlanType
import com.solretia.weenergies.models.ServiceOffering
import com.solretia.weenergies.utils.StringResource

data class UIServiceChoicePlan(
  val data: ServiceChoicePlan,
  val name: String,
  val description: String,
  val monthlyFee: Double,
  val standardOfferings: List<ServiceOffering>,
  val addOns: List<ServiceOffering>,
  val type: ServiceChoicePlanType,
  val isEnrolled: Boolean,
  val cardButtonText: StringResource?
) : UIServiceChoiceListItem(name)
