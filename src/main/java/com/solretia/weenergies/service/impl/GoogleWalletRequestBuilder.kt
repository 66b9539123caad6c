/*
 * Builds Google Pay requests: an IsReadyToPayRequest from WalletConstants, and a version 2 JSON
 * payment data request body. That body combines the merchant name, a CARD payment method tokenized
 * through the Stripe gateway, and fixed US dollar transaction info. The JSON pieces are built once
 * per instance when it is constructed. The payment method object embeds the auth methods, the card
 * networks and the gateway spec, and each request from buildPaymentDataRequest reuses that object.
 */
package com.solretia.weenergies.service.impl

import com.google.android.gms.wallet.IsReadyToPayRequest
import com.google.android.gms.wallet.WalletConstants
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import java.util.Locale

class GoogleWalletRequestBuilder(
        private val merchantName: String
) {

    /**
     * PAN_ONLY covers cards stored on the Google account, and CRYPTOGRAM_3DS covers device tokens
     * with a 3DS cryptogram.
     */
    private val allowedAuthMethods = JSONArray(listOf("PAN_ONLY", "CRYPTOGRAM_3DS"))
    // Payment Gateway allowed networks
    private var allowedCardNetworks = JSONArray(listOf("DISCOVER", "MASTERCARD", "VISA"))
    /**
     * Tokenization spec telling Google Pay to hand the card to the Stripe gateway, which returns a
     * Stripe token instead of raw card data.
     */
    private val stripeGateway =
            JSONObject()
                    .put("type", "PAYMENT_GATEWAY")
                    .put("parameters", JSONObject()
                            .put("gateway", "stripe")
                            .put("stripe:version", "2018-11-08")
                            .put("stripe:publishableKey", "YOUR_STRIPE_PUBLISHABLE_KEY")
                    )

    /**
     * Property initializers run in declaration order, so allowedAuthMethods, allowedCardNetworks
     * and stripeGateway must stay declared above this one.
     */
    private val allowedPaymentMethods = JSONArray().put(JSONObject()
            .put("type", "CARD")
            .put("parameters", JSONObject()
                    .put("allowedAuthMethods", allowedAuthMethods)
                    .put("allowedCardNetworks", allowedCardNetworks)
            )
            .put("tokenizationSpecification", stripeGateway))

    /**
     * Creates an instance of [IsReadyToPayRequest] using the constants configured above.
     *
     * @return is ready to pay request.
     */
    fun buildIsReadyToPayRequest(): IsReadyToPayRequest {
        // Uses the WalletConstants builder, with the same three networks as the JSON list, and
        // does not require the user to already hold a saved payment method.
        return IsReadyToPayRequest.newBuilder()
                .addAllowedCardNetworks(
                        listOf(
                                WalletConstants.CARD_NETWORK_DISCOVER,
                                WalletConstants.CARD_NETWORK_MASTERCARD,
                                WalletConstants.CARD_NETWORK_VISA
                        )
                )
                .addAllowedPaymentMethods(
                        listOf(
                                WalletConstants.PAYMENT_METHOD_CARD,
                                WalletConstants.PAYMENT_METHOD_TOKENIZED_CARD
                        )
                ).setExistingPaymentMethodRequired(false).build()
    }

    /**
     * Creates the JSON body of a payment data request using the constants configured above.
     *
     * @param price A price to be displayed to the user.
     * @return Payment data request.
     * @throws JSONException
     */
    fun buildPaymentDataRequest(price: Double): JSONObject {
        // JSONObject.put returns the same object, so the chain builds a single request body.
        return JSONObject()
                .put("apiVersion", 2)
                .put("apiVersionMinor", 0)
                .put(
                        "merchantInfo", JSONObject()
                        .put("merchantName", merchantName)
                )
                .put("allowedPaymentMethods", allowedPaymentMethods)
                .put("transactionInfo", getTransactionInfo(price))
    }

    @Throws(JSONException::class)
    private fun getTransactionInfo(price: Double): JSONObject {

        // Locale.US forces a dot as the decimal separator, and %1.2f rounds to two decimals: 12.5
        // becomes "12.50" and 3.456 becomes "3.46".
        val formattedPrice = String.format(Locale.US, "%1.2f", price)
        // FINAL marks the price as not subject to change. Currency and country are fixed to USD
        // and US whatever the caller passes.
        return JSONObject()
                .put("totalPriceStatus", "FINAL")
                .put("totalPrice", formattedPrice)
                .put("currencyCode", "USD")
                .put("countryCode", "US")
    }
}
