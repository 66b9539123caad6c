/*
 * Maps the marrying eligibility response onto one object. Each property is annotated with a path
 * under GetSOMarryingEligibilityResponse/GetSOMarryingEligibilityResult.
 */
package com.solretia.weenergies.models

import com.solretia.weenergies.utils.JsonPath

/**
 * orderNumber and marryServiceOrderNumber carry the same path, so both read
 * MarryServiceOrderNumber; only the field order list is nullable.
 */
data class MarryingResponse (
    @JsonPath("GetSOMarryingEligibilityResponse/GetSOMarryingEligibilityResult/FieldOrderList")
    val marryingEligibilityOutput: MarryingEligibilityOutput?,

    @JsonPath("GetSOMarryingEligibilityResponse/GetSOMarryingEligibilityResult/MarryServiceOrderNumber")
    val orderNumber: Int,

    @JsonPath("GetSOMarryingEligibilityResponse/GetSOMarryingEligibilityResult/MarryServiceOrderType")
    val orderType: ServiceOrderType,

    @JsonPath("GetSOMarryingEligibilityResponse/GetSOMarryingEligibilityResult/MarryServiceOrderNumber")
    val marryServiceOrderNumber: Int
)
