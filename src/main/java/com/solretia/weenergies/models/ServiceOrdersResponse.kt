/*
 * Holds the get-service-orders result, with each field read from the nested path given in its
 * JsonPath annotation.
 */
package com.solretia.weenergies.models

import com.solretia.weenergies.utils.JsonPath

/**
 * The order list is nullable, so a response without ServiceOrderList can still be represented; the
 * address comes from the final billing address.
 */
data class ServiceOrdersResponse(
        @JsonPath("GetServiceOrdersResponse/GetServiceOrdersResult/ServiceOrderList/GetServiceOrdersOutput.ServiceOrderDTO")
        val serviceOrdersResponse: List<IPServiceOrder>?,

        @JsonPath("GetServiceOrdersResponse/GetServiceOrdersResult/FinalBillingAddress/Standard/DisplayAddressText")
        val serviceAddress: String
)
