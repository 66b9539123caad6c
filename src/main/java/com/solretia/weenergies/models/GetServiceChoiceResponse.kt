/*
 * Pairs service choice details with available plans, each read from its own JsonPath branch under
 * one shared root.
 */
package com.solretia.weenergies.models

import com.solretia.weenergies.utils.JsonPath

data class GetServiceChoiceResponse(
    @JsonPath("GetServiceChoiceDetailsResponse/GetServiceChoiceDetailsResult")
    val accountDetails: SCDetailsIpModel,
    @JsonPath("GetServiceChoiceDetailsResponse/ServiceChoicePlansDetails/AvailablePlans")
    val plans: List<SCAvailablePlan>
)
