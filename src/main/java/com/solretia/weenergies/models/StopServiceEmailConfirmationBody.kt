/*
 * Wraps the stop-service confirmation payload under the single JSON key
 * ServiceOrderConfirmationDTO, so Gson writes the content nested one level down. The secondary
 * constructor builds that content from flat arguments in one call.
 */
package com.solretia.weenergies.models

import com.google.gson.annotations.SerializedName

data class StopServiceEmailConfirmationBody(@field:SerializedName("ServiceOrderConfirmationDTO") val content: StopServiceEmailConfirmationContent) {
    /**
     * Arguments are forwarded by position in the same order as
     * StopServiceEmailConfirmationContent's parameters. Swapping two adjacent String arguments
     * would still compile but would put values under the wrong keys.
     */
    constructor(name: String,
                email: String,
                customerPhone: String,
                moveFromDate: String,
                moveFromTime: String,
                backMoveFromDate: String,
                moveFromAddress: List<String>,
                moveFromCity: String,
                moveFromState: String,
                moveFromZip: String,
                canAutocomplete: Boolean,
                isMarryingEligible: Boolean) : this(StopServiceEmailConfirmationContent(name,
        email,
        customerPhone,
        moveFromDate,
        moveFromTime,
        backMoveFromDate,
        moveFromAddress, moveFromCity, moveFromState, moveFromZip, canAutocomplete, isMarryingEligible))
}
