package com.solretia.weenergies.service.retrofit

import com.google.gson.GsonBuilder
import com.solretia.weenergies.service.AuthServiceConfig
import com.solretia.weenergies.service.AuthorizationExceptionNative
import com.solretia.weenergies.service.TokenService
import com.solretia.weenergies.service.accessToken
import com.solretia.weenergies.utils.DateTypesSerialization
import com.solretia.weenergies.utils.EnumWithDefaultTypeAdapterFactory
import com.solretia.weenergies.utils.JsonPathTypeAdapterFactory
import io.reactivex.Scheduler
import java.util.concurrent.TimeUnit
import okhttp3.Authenticator
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.Route
import okhttp3.internal.http.RealResponseBody
import okio.Buffer
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

private const val AUTH_HEADER_NAME = "Authorization"
private const val APIKEY_HEADER_NAME = "apikey"
private const val APP_VERSION_HEADER_NAME = "appVersion"
private const val ACCEPT_HEADER_NAME = "Accept"
private const val ACCEPT_HEADER_ALL = "*/*"
private const val HTTP_CODE_UNAUTHORIZED = 401
/**
 * One retry per request: the interceptor tags a request with 0, and the authenticator resends it
 * once, tagged 1.
 */
private const val MAX_AUTH_RETRIES = 1

/** Generate an OkHttpClient that authorizes all REST API calls. */
fun newOkHttpClient(config: AuthServiceConfig, tokenService: TokenService, version: String): OkHttpClient {
	// Application interceptor: it runs once per call, before the authenticator sees any response.
	return OkHttpClient.Builder().addInterceptor(object: Interceptor {
		override fun intercept(chain: Interceptor.Chain): Response {
			val accessToken = getAccessTokenHeader(tokenService)
			return if (accessToken.isNotEmpty()) {
				// The old apikey and Authorization headers are removed before adding, because
				// addHeader appends and would otherwise send duplicates. tag(0) starts the retry
				// count the authenticator reads.
				chain.proceed(chain.request().newBuilder().addHeader(
					ACCEPT_HEADER_NAME, ACCEPT_HEADER_ALL
				).removeHeader(APIKEY_HEADER_NAME).removeHeader(AUTH_HEADER_NAME).addHeader(
					APIKEY_HEADER_NAME, config.apiKey
				).addHeader(
					AUTH_HEADER_NAME, accessToken
				).addHeader(
					APP_VERSION_HEADER_NAME, version
				).tag(0).build())
			} else {
				// No access token could be obtained: invalidate it and answer with a 401 status.
				tokenService.invalidateToken()
				// Built locally, so the request never reaches the server. The body is empty, with
				// length 0, so callers parsing the error body get nothing.
				return Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(
					HTTP_CODE_UNAUTHORIZED
				).message("Access-token could not be obtained").body(
					RealResponseBody(
						"application/json; charset=utf-8", 0L, Buffer()
					)
				).build()
			}
		}
	}).authenticator(object: Authenticator {
		override fun authenticate(route: Route?, response: Response): Request? {
			// A request with no Int tag counts as Int.MAX_VALUE, so it is never retried and the
			// token is cleared. Example: tag 0 < 1 gives a retry tagged 1; a second 401 has tag 1,
			// which is not < 1, so the token is cleared.
			val tries = (response.request().tag() as? Int) ?: Int.MAX_VALUE
			return if (tries < MAX_AUTH_RETRIES) {
				val accessToken = getAccessTokenHeader(tokenService)
				if (accessToken.isNotEmpty()) {
					response.request().newBuilder().removeHeader(
						AUTH_HEADER_NAME
					).addHeader(AUTH_HEADER_NAME, accessToken).tag(tries + 1).build()
				} else {
					// Returning null makes OkHttp stop and hand the 401 to the caller.
					null
				}
			} else {
				// even with new access token the server cannot authorize the request
				tokenService.clearToken()
				null
			}
		}
	}).addNetworkInterceptor(object: Interceptor {
		override fun intercept(chain: Interceptor.Chain): Response {
			return chain.proceed(chain.request())
		}
	}).readTimeout(60000, TimeUnit.MILLISECONDS).build()
}

/** Generate an OkHttpClient that does not authorizes REST API calls. */
fun newOkHttpClientNoAuth(config: AuthServiceConfig, version: String): OkHttpClient {
	return OkHttpClient.Builder().addInterceptor(object: Interceptor {
		override fun intercept(chain: Interceptor.Chain): Response {
			return chain.proceed(chain.request().newBuilder().addHeader(
				ACCEPT_HEADER_NAME, ACCEPT_HEADER_ALL
			).removeHeader(APIKEY_HEADER_NAME).removeHeader(AUTH_HEADER_NAME).addHeader(
				APIKEY_HEADER_NAME, config.apiKey
			).addHeader(
				APP_VERSION_HEADER_NAME, version
			).tag(0).build())
		}
	}).addNetworkInterceptor(object: Interceptor {
		override fun intercept(chain: Interceptor.Chain): Response {
			return chain.proceed(chain.request())
		}
	}).readTimeout(60000, TimeUnit.MILLISECONDS).build()
}

/**
 * Create the given retrofit client.
 * @param okHttpClient Created by newOkHttpClient() or newOkHttpClientNoAuth().
 * @param baseUrl For e.g. "https://api.example".
 */
fun newRetrofitClient(okHttpClient: OkHttpClient, baseUrl: String, scheduler: Scheduler): Retrofit {
	// For Gson, we need to register every type we want to handle in a custom way:
	val gson = GsonBuilder().registerTypeAdapter(
		Unit::class.java, NoContentDeserializer
	).registerTypeAdapterFactory(
		EnumWithDefaultTypeAdapterFactory()
	).registerTypeAdapterFactory(DateTypesSerialization.gsonTypeAdapterFactory).registerTypeAdapterFactory(
		JsonPathTypeAdapterFactory()
	).create()
	// Retrofit uses the first converter factory that accepts a type, so the DateTypesSerialization
	// converter takes precedence over Gson.
	return Retrofit.Builder().client(okHttpClient).baseUrl(baseUrl).addConverterFactory(
		DateTypesSerialization.retrofitConverterFactory
	).addConverterFactory(GsonConverterFactory.create(gson)).addCallAdapterFactory(
		RxJava2CallAdapterFactory.createWithScheduler(scheduler)
	).build()
}

/** call in Kotlin to provide strongly typed retrofit services */
inline fun <reified T: Any> Retrofit.createService(): T {
	// The reified T lets callers write createService<AppMaintenance>() without passing a Class.
	return this.create(T::class.java)
}

/**
 * Internal function of this module that attempts to obtain a valid access-token.
 * If a valid one can be achieved, we return a string formatted to be used for
 * the http Authorization header.
 * If not, we return an empty string.
 */
internal fun getAccessTokenHeader(tokenService: TokenService): String {
	var format = ""
	try {
		// blockingGet holds the OkHttp thread until the token Single succeeds or fails.
		format = "Bearer ${tokenService.accessToken.blockingGet()}"
	} catch (err: Throwable) {
		// check for AuthorizationExceptionNative "cause" we are willing to use to indicate
		// that there is an OK state for this error:
		val cause = (err.cause ?: err)
		// Any other error propagates out of the interceptor or authenticator and fails the call.
		if (cause is AuthorizationExceptionNative) {
			// This is OK, we just need to re-authenticate or re-do our authorization
			format = ""
		} else {
			// Unexpected error.
			throw err
		}
	}
	return format
}
