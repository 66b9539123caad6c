/*
 * Request body for enrolling in automatic payment, serialized by Gson under capitalized keys;
 * paymentMethodId is sent as PaymentAccountId, and every other field defaults to an empty string.
 */
package com.solretia.weenergies.models

import com.google.gson.annotations.SerializedName

data class EnrollAutoPayDTO(

    @SerializedName("ClientUserName")
    val clientUserName: String = "",

    @SerializedName("PaymentAccountId")
    val paymentMethodId: String,

    @SerializedName("BankAccountType")
    val bankAccountType: String = "",

    @SerializedName("BankAccountName")
    val bankAccountName: String = "",

    @SerializedName("BankAccountNumber")
    val bankAccountNumber: String = "",

    @SerializedName("BankRoutingNumber")
    val bankRoutingNumber: String = ""
)
