/*
 * Pulls the pay-arrangement details model out from two nested levels of the response.
 */
package com.solretia.weenergies.models

import com.solretia.weenergies.utils.JsonPath

data class PaymentArrangementDetailsResponse(
    @JsonPath("GetPayArrangementDetailsResponse/GetPayArrangementDetailsResult") val paymentArrangementDetails: PayArrangementDetailsModel
)
