/*
 * Holds premise service entries found at the JsonPath location. The list is nullable, so callers
 * must handle its absence.
 */
package com.solretia.weenergies.models

import com.solretia.weenergies.utils.JsonPath

data class StopServiceEligibleResponse(
    @JsonPath("GetStopServiceEligibilityResponse/GetStopServiceEligibilityResult/PremiseServiceList/GetStopServiceEligibilityOutput.PremiseServiceDto")
    val stopServiceResult: List<StopServiceEligibleResult>?
)
