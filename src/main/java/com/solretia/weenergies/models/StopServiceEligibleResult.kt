/*
 * Describes one premise service by its ID and sequence number, and hides its raw eligibility flag
 * behind a boolean.
 */
package com.solretia.weenergies.models

import com.google.gson.annotations.SerializedName

data class StopServiceEligibleResult(
    @SerializedName("PremiseId") val premiseId: Int,
    @SerializedName("PremiseServiceSequenceNumber") val premiseServiceSequenceNumber: Int,
    @SerializedName("StopServiceEligibility") private val stopServiceEligible: String
) {
    /**
     * The service is eligible only when the raw flag is exactly "Y". Any other value, such as "y"
     * or "N", gives false.
     */
    val isStopServiceEligible: Boolean get() {
        return this.stopServiceEligible == "Y"
    }
}
