/*
 * Wraps autopay details found two levels down the JsonPath shown.
 */
package com.solretia.weenergies.models

import com.solretia.weenergies.utils.JsonPath

data class GetAutoPayStatusResponse(
    @JsonPath("GetAutoPayDetailsResponse/GetAutoPayDetailsResult")
    val autoPayDetails: GetAutoPayDetailsResponse
)
