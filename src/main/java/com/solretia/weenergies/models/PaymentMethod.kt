/*
 * One saved card or bank account: each field pairs a card key with a bank-account alternate key
 * where one exists, so a single class parses both response shapes.
 */
package com.solretia.weenergies.models

import com.google.gson.annotations.SerializedName
import com.solretia.weenergies.utils.JsonPath

data class PaymentMethod(
        @SerializedName(value = "id", alternate = ["CustomerBankAccountId"])
        val id: String,
        @JsonPath(value = "metadata/nickname", alternates = ["BankAccountName"])
        val nickname: String?,
        @JsonPath("name")
        val cardholderName: String? = null,
        @JsonPath(value = "last4", alternates = ["BankAccountNumber"])
        val number: String = "",
        @JsonPath(value = "brand", alternates = ["BankAccountType"])
        val cardType: CardType?,
        @SerializedName("BankName")
        val bankName: String? = null,
        @JsonPath("exp_month")
        val expirationMonth: Int? = null,
        @JsonPath("exp_year")
        val expirationYear: Int? = null,
        @JsonPath("address_zip")
        val zipCode: String? = null,
        @SerializedName("RoutingNumber")
        val routingNumber: String? = null,
        @SerializedName("status")
        val status: String? = null
) {
    /**
     * Keeps the last four characters of number; shorter values come back whole, and the default
     * empty string stays empty.
     */
    val bankLastFour: String get() = number.takeLast(4)

    /**
     * Only the exact status canceled counts as expired; a null or any other status reads as not
     * expired.
     */
    val hasExpired: Boolean get() = status == "canceled"
}
