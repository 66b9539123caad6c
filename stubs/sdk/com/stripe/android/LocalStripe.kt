// Stand-in for Stripe's token server: a Stripe whose card token request goes to a Stripe-like endpoint on this machine instead of Stripe's fixed host.
package com.stripe.android

import android.content.Context
import com.stripe.android.exception.APIConnectionException
import com.stripe.android.exception.APIException
import com.stripe.android.exception.AuthenticationException
import com.stripe.android.exception.CardException
import com.stripe.android.exception.InvalidRequestException
import com.stripe.android.model.Card
import com.stripe.android.model.Token
import org.json.JSONObject
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL

/**
 * The served SDK builds its API URL from a constant ("https://api.stripe.com") and offers no setting
 * for it, so this subclass sends the card token request itself: the SDK's own form parameters
 * (`card[number]=…&card[exp_month]=…`, as for Stripe) as `POST <apiBase>v1/tokens` with the
 * publishable key as bearer token. The answer is read like Stripe's: a token JSON object, or
 * `{"error":{"message","type","code","param","decline_code"}}` with 400/404, 401, 402 or another status.
 */
class LocalStripe(context: Context, private val publishableKey: String, private val apiBase: String) :
    Stripe(context, publishableKey) {

    private val appContext = context.applicationContext

    override fun createTokenSynchronous(card: Card, publishableKey: String?): Token? {
        val params = StripeNetworkUtils.hashMapFromCard(appContext, card)
        val url = apiBase.trimEnd('/') + "/v1/tokens"
        val connection = try {
            (URL(url).openConnection() as HttpURLConnection).apply {
                requestMethod = "POST"
                connectTimeout = 30_000
                readTimeout = 80_000
                doOutput = true
                setRequestProperty("Authorization", "Bearer " + (publishableKey ?: this@LocalStripe.publishableKey))
                setRequestProperty("Content-Type", "application/x-www-form-urlencoded;charset=UTF-8")
                outputStream.use { it.write(StripeApiHandler().createQuery(params).toByteArray()) }
            }
        } catch (e: IOException) {
            throw APIConnectionException("IOException during API request to $url: ${e.message}", e)
        }
        try {
            val status = connection.responseCode
            val body = (if (status in 200..299) connection.inputStream else connection.errorStream)
                ?.bufferedReader()?.use { it.readText() }.orEmpty()
            if (status in 200..299) {
                return Token.fromString(body) ?: throw APIException("Unreadable token: $body", null, status, null, null)
            }
            val error = runCatching { JSONObject(body).getJSONObject("error") }.getOrNull() ?: JSONObject()
            val message = error.optString("message", "HTTP $status")
            val code = error.optString("code").ifEmpty { null }
            val param = error.optString("param").ifEmpty { null }
            val declineCode = error.optString("decline_code").ifEmpty { null }
            val stripeError = StripeError(error.optString("type"), message, code, param, declineCode, null)
            throw when (status) {
                400, 404 -> InvalidRequestException(message, param, null, status, code, declineCode, stripeError, null)
                401 -> AuthenticationException(message, null, status, stripeError)
                402 -> CardException(message, null, code, param, declineCode, null, status, stripeError)
                else -> APIException(message, null, status, stripeError, null)
            }
        } catch (e: IOException) {
            throw APIConnectionException("IOException during API request to $url: ${e.message}", e)
        } finally {
            connection.disconnect()
        }
    }
}
