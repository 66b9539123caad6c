/*
 * Maps payment-type strings in JSON to card types, each grouped under one payment method kind.
 */
package com.solretia.weenergies.models

import com.google.gson.annotations.SerializedName
import com.solretia.weenergies.models.PaymentMethodType.BANK
import com.solretia.weenergies.models.PaymentMethodType.CARD
import com.solretia.weenergies.models.PaymentMethodType.GOOGLE

/**
 * ipString defaults to empty; only the two bank types set it, to CK and SV.
 */
enum class CardType(
    val type: PaymentMethodType,
    val ipString: String = ""
) {
    /**
     * The alternate name lets Gson also read "Checking", while serialization writes "CK".
     */
    @SerializedName(value = "CK", alternate = ["Checking"])
    BANK_CHECKING(BANK, "CK"),

    @SerializedName(value = "SV", alternate = ["Savings"])
    BANK_SAVINGS(BANK, "SV"),

    @SerializedName("Visa")
    CC_VISA(CARD),

    @SerializedName("MasterCard")
    CC_MASTERCARD(CARD),

    @SerializedName("Discover")
    CC_DISCOVER(CARD),

    @SerializedName("Diners Club")
    CC_DINERS_CLUB(CARD),

    @SerializedName("JCB")
    CC_JCB(CARD),

    @SerializedName("UnionPay")
    CC_UNION_PAY(CARD),

    @SerializedName("GooglePay")
    GOOGLE_PAY(GOOGLE);


    /**
     * Computed once per constant; GOOGLE_PAY has both isBank and isCard false.
     */
    val isBank = type == BANK
    val isCard = type == CARD
}
