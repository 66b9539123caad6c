/*
 * Groups turn-on, customer and billing data as three named JSON objects, forming the payload that
 * StartServiceRPAEmailBody nests.
 */
package com.solretia.weenergies.models

import com.google.gson.annotations.SerializedName

data class StartServiceRPAEmailContent(
    @SerializedName("TurnOnInformation") val turnOnInformation: TurnOnInformation,
    @SerializedName("CustomerInformation") val customerInformation: CustomerInformation,
    @SerializedName("BillingOptions") val billingOptions: BillingOptions
)
