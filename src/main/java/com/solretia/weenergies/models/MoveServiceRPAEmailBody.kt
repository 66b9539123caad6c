/*
 * Wraps a MoveServiceRPAEmailContent under the Gson key ServiceOrderRPAEmailDTO, so it serializes
 * as a single nested object.
 */
package com.solretia.weenergies.models

import com.google.gson.annotations.SerializedName

data class MoveServiceRPAEmailBody(

    @SerializedName("ServiceOrderRPAEmailDTO")
    val content: MoveServiceRPAEmailContent
) {
    /**
     * Builds the content from the four inputs, passed on in the same order.
     */
    constructor(
        turnOnInformation: TurnOnInformation,
        turnOffInformation: TurnOffInformation,
        customerInformation: CustomerInformation,
        billingOptions: BillingOptions
    ) : this(
        MoveServiceRPAEmailContent(
            turnOnInformation,
            turnOffInformation,
            customerInformation,
            billingOptions
        )
    )
}
