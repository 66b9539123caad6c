/*
 * Wraps the RPA email content under a single JSON key, so Gson writes it as one nested object.
 */
package com.solretia.weenergies.models

import com.google.gson.annotations.SerializedName

data class StartServiceRPAEmailBody(
    @SerializedName("ServiceOrderRPAEmailDTO") val content: StartServiceRPAEmailContent
) {
    /**
     * This secondary constructor builds the content from its three parts, so callers can skip
     * creating StartServiceRPAEmailContent themselves.
     */
    constructor(
        turnOnInformation: TurnOnInformation,
        customerInformation: CustomerInformation,
        billingOptions: BillingOptions
    ) : this(
        StartServiceRPAEmailContent(
            turnOnInformation,
            customerInformation,
            billingOptions
        )
    )
}
