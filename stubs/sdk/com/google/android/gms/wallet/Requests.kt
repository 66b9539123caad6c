// Stand-in for Google Pay (play-services-wallet): IsReadyToPayRequest, PaymentDataRequest and PaymentData, the values the client takes and gives.
package com.google.android.gms.wallet

class IsReadyToPayRequest private constructor(
    val allowedCardNetworks: List<Int>,
    val allowedPaymentMethods: List<Int>,
    val isExistingPaymentMethodRequired: Boolean
) {
    class Builder internal constructor() {
        private val cardNetworks = mutableListOf<Int>()
        private val paymentMethods = mutableListOf<Int>()
        private var existingPaymentMethodRequired = false

        fun addAllowedCardNetworks(networks: Collection<Int>) = apply { cardNetworks += networks }

        fun addAllowedPaymentMethods(methods: Collection<Int>) = apply { paymentMethods += methods }

        fun setExistingPaymentMethodRequired(required: Boolean) = apply { existingPaymentMethodRequired = required }

        fun build() = IsReadyToPayRequest(cardNetworks.toList(), paymentMethods.toList(), existingPaymentMethodRequired)
    }

    companion object {
        @JvmStatic
        fun newBuilder() = Builder()
    }
}

/** The Google Pay API request, kept as the JSON the app built. */
class PaymentDataRequest private constructor(private val json: String) {
    fun toJson() = json

    companion object {
        @JvmStatic
        fun fromJson(json: String) = PaymentDataRequest(json)
    }
}

/** What the payment sheet returns, as Google Pay API response JSON. */
class PaymentData private constructor(private val json: String) {
    fun toJson() = json

    companion object {
        @JvmStatic
        fun fromJson(json: String) = PaymentData(json)
    }
}
