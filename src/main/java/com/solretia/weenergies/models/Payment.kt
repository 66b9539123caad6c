/*
 * Describes one payment as Gson maps it, each value a string under a PascalCase JSON key.
 */
package com.solretia.weenergies.models

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin adds a no-argument constructor and absent keys stay
 * empty strings.
 */
data class Payment(
    @SerializedName("ExternalReferenceId")
    val externalReferenceId: String = "",
    @SerializedName("PaymentAmount")
    val paymentAmount: String = "",
    @SerializedName("PaymentDateTime")
    val paymentDateTime: String = "",
    @SerializedName("AccountNumber")
    val accountNumber: String = "",
    @SerializedName("PaymentMethod")
    val paymentMethod: String = "",
    @SerializedName("ScheduledACHPaymentId")
    val transactionId: String = ""
)
