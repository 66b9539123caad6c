package com.solretia.weenergies.models

import com.google.gson.annotations.SerializedName

/**
 * Email content of the RPA move service
 *
 * @property turnOnInformation Information about turning on service
 * @property turnOffInformation Information about turning off service
 * @property customerInformation Information about the customer
 * @property billingOptions Information about the billing options
 */
data class MoveServiceRPAEmailContent(
    @SerializedName("TurnOnInformation")
    val turnOnInformation: TurnOnInformation,

    @SerializedName("TurnOffInformation")
    val turnOffInformation: TurnOffInformation,

    @SerializedName("CustomerInformation")
    val customerInformation: CustomerInformation,

    @SerializedName("BillingOptions")
    val billingOptions: BillingOptions
)
