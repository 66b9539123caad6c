/*
 * Gson request body that nests the payment-account fields under the UpdateAutoPayACHDetailsDTO
 * key.
 */
package com.solretia.weenergies.models

import com.google.gson.annotations.SerializedName

data class UpdateAutoPayBankAccountPayload(
    @SerializedName("UpdateAutoPayACHDetailsDTO") val payload: Payload
) {
    /**
     * Sets only the account ID; the bank fields default to empty strings, which Gson still writes
     * out, unlike nulls.
     */
    constructor(paymentAccountId: String) : this(Payload(paymentAccountId))

    data class Payload(
        @SerializedName("PaymentAccountId") val paymentAccountId: String,
        @SerializedName("BankAccountType") val bankAccountType: String = "",
        @SerializedName("BankAccountName") val bankAccountName: String = "",
        @SerializedName("BankAccountNumber") val bankAccountNumber: String = "",
        @SerializedName("BankRoutingNumber") val bankRoutingNumber: String = ""
    )
}
