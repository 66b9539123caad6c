/*
 * Holds the marrying-eligibility result for a service order, with each field read from a path
 * under GetSOMarryingEligibilityResult.
 */
package com.solretia.weenergies.models

import com.solretia.weenergies.utils.JsonPath

/**
 * Only the field order list is nullable; orderType is typed as ServiceOrderType, whose constants
 * carry the TNOF and TNON codes.
 */
data class StartMarryingResponse(
        @JsonPath("GetSOMarryingEligibilityResponse/GetSOMarryingEligibilityResult/FieldOrderList")
        val marryingEligibilityOutput: MarryingEligibilityOutput?,

        @JsonPath("GetSOMarryingEligibilityResponse/GetSOMarryingEligibilityResult/MarryServiceOrderNumber")
        val orderNumber: Int,

        @JsonPath("GetSOMarryingEligibilityResponse/GetSOMarryingEligibilityResult/MarryServiceOrderType")
        val orderType: ServiceOrderType,

        @JsonPath("GetSOMarryingEligibilityResponse/GetSOMarryingEligibilityResult/MarryServiceOrderNumber")
        val marryServiceOrderNumber: Int
)
