/*
 * Field orders mapped through JsonPath from GetSOMarryingEligibilityOutput.FieldOrderDTO; the list
 * is nullable.
 */
package com.solretia.weenergies.models

import com.solretia.weenergies.utils.JsonPath

data class MarryingEligibilityOutput (
    @JsonPath("GetSOMarryingEligibilityOutput.FieldOrderDTO")
    val fieldOrders: List<MarryingFieldOrder>?
)
