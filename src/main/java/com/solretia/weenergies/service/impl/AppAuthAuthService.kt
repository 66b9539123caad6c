/*
 * Runs the OpenID sign-in, sign-up, password-change and logout flows through AppAuth in a Custom
 * Tab, then turns the redirect intent into an AuthResponseType. A launch method stores the chosen
 * policy, fetches the issuer's discovery configuration and builds the request. It then opens the
 * browser with two PendingIntents that return to the host's completion activity. handleResponse
 * sorts that intent by action and data prefix. A successful redirect is exchanged for tokens, with
 * the result committed to tokenStorage. The currentPolicy stored by a launch is read again during
 * the token exchange and by logout, so a launch must come first.
 */
package com.solretia.weenergies.service.impl

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import androidx.browser.customtabs.CustomTabsIntent
import com.solretia.weenergies.models.DeepLink
import com.solretia.weenergies.service.AuthResponseType
import com.solretia.weenergies.service.AuthService
import com.solretia.weenergies.service.AuthServiceConfig
import com.solretia.weenergies.service.AuthServiceHost
import com.solretia.weenergies.service.AuthorizationExceptionIllegalState
import com.solretia.weenergies.service.AuthorizationExceptionNative
import com.solretia.weenergies.service.AuthorizationExceptionUnknownAction
import com.solretia.weenergies.service.NetworkService
import com.solretia.weenergies.service.TokenStorage
import com.solretia.weenergies.service.commit
import io.reactivex.Completable
import io.reactivex.Single
import java.util.Date
import net.openid.appauth.AuthState
import net.openid.appauth.AuthorizationException
import net.openid.appauth.AuthorizationRequest
import net.openid.appauth.AuthorizationResponse
import net.openid.appauth.AuthorizationService
import net.openid.appauth.AuthorizationServiceConfiguration
import net.openid.appauth.TokenRequest
import net.openid.appauth.TokenResponse
import timber.log.Timber

class AppAuthAuthService(
    tokenStorage: TokenStorage<*>,
    private val config: AuthServiceConfig,
    private val host: AuthServiceHost,
    private val networkService: NetworkService
) : AuthService {
    /**
     * The cast is unchecked, so the storage passed in must hold AuthState values; any other type
     * fails only when a value is read as AuthState.
     */
    override val tokenStorage: TokenStorage<AuthState?> = tokenStorage as TokenStorage<AuthState?>

    override fun isNetworkAvailable(): Boolean {
        return networkService.isNetworkConnected
    }

    override fun isTokenExpired(): Boolean {
        return isTokenExpiredHelper()
    }

    /**
     * The thrown exception becomes an onError, either through the catch in getAuthConfiguration or
     * through Completable.fromAction.
     */
    private fun checkIfNetworkAvailable() {
        if (isNetworkAvailable().not()) {
            throw NoNetworkAvailableException()
        }
    }

    private fun getAuthConfiguration(): Single<AuthorizationServiceConfiguration> =
        Single.create { subscriber ->
            try {
                checkIfNetworkAvailable()

                // The discovery fetch is asynchronous, and the callback emits only while the
                // subscriber is still live. A library error is wrapped, and a callback with
                // neither a config nor an error becomes AuthorizationExceptionIllegalState.
                AuthorizationServiceConfiguration.fetchFromIssuer(Uri.parse(config.configurationUrl)) { config, e ->
                    if (!subscriber.isDisposed) {
                        when {
                            e != null -> subscriber.tryOnError(AuthorizationExceptionNative(e))
                            config != null -> subscriber.onSuccess(config)
                            else -> subscriber.tryOnError(AuthorizationExceptionIllegalState)
                        }
                    }
                }
            } catch (e: Exception) {
                if (!subscriber.isDisposed) subscriber.tryOnError(e)
            }
        }

    override fun launchSignInFlow(deepLink: DeepLink) =
        executeAuthRequest(config.policySignIn, deepLink = deepLink)

    override fun launchSignUpFlow(deepLink: DeepLink) =
        executeAuthRequest(config.policySignUp, deepLink = deepLink)

    override fun launchChangePasswordFlow() =
        executeAuthRequest(config.policyChangePassword, deepLink = DeepLink.PROFILE)

    /**
     * Logout reuses the policy recorded by the last launch; with no policy stored it fails without
     * opening the browser.
     */
    override fun launchLogoutFlow(): Completable {
        return tokenStorage.currentPolicy
            ?.let {
                executeAuthRequest(it, false,DeepLink.NONE)
            }
            ?: Completable.error(IllegalStateException("There is no auth policy defined."))
    }

    /**
     * Order matters here: cancellation is checked by action alone, and any other action than the
     * response one is rejected. Only then is the data URL inspected, logout prefix first. If the
     * response intent has no data, the !! throws a NullPointerException from this call itself
     * rather than inside the Single.
     */
    override fun handleResponse(androidIntent: Intent): Single<AuthResponseType> {
        val intentAction = androidIntent.action
        val androidIntentData = androidIntent.dataString
        return when {
            intentAction == "com.weenergies.HANDLE_AUTHORIZATION_CANCELLATION" ->
                Single.just(AuthResponseType.CANCELLED)

            intentAction != "com.weenergies.HANDLE_AUTHORIZATION_RESPONSE" ->
                Single.error(AuthorizationExceptionUnknownAction(intentAction ?: ""))

            androidIntentData!!.startsWith(config.logoutRedirectUrl) ->
                handleLogoutRedirect()

            androidIntentData!!.startsWith(config.authRedirectUrl) ->
                handleAuthRedirect(androidIntent)

            else -> Single.just(AuthResponseType.UNKNOWN_RESPONSE)
        }
    }

    /**
     * Clearing the state drops all stored tokens, so later isTokenExpired calls report true.
     */
    private fun handleLogoutRedirect(): Single<AuthResponseType> {
        tokenStorage.state = null
        return Single.just(AuthResponseType.LOGGED_OUT)
    }

    /**
     * The stored state is replaced even when the redirect carries an error. The exception is
     * checked before the response, so an intent holding both ends in an error.
     */
    private fun handleAuthRedirect(androidIntent: Intent): Single<AuthResponseType> {
        val authResponse = AuthorizationResponse.fromIntent(androidIntent)
        val authException = AuthorizationException.fromIntent(androidIntent)

        // store the state built from the received response or error
        tokenStorage.state = AuthState(authResponse, authException)

        return when {
            authException != null ->
                Single.error(AuthorizationExceptionNative(authException))

            authResponse != null ->
                handleSuccessfulAuthRedirect(authResponse)

            else ->
                Single.error(AuthorizationExceptionIllegalState)
        }
    }

    private fun handleSuccessfulAuthRedirect(
        authorizationResponse: AuthorizationResponse
    ): Single<AuthResponseType> {
        val authorizationService = AuthorizationService(host.hostActivity)

        // store the new policy or keep the old
        val newPolicy =
            authorizationResponse.additionalParameters["newPolicy"]
        // An absent or empty newPolicy keeps the policy recorded at launch.
        newPolicy?.let { if (it.isNotEmpty()) tokenStorage.currentPolicy = it }

        // Inside map, currentPolicy is read at subscription time, after the newPolicy update
        // above.
        val tokenRequest = Single.just(authorizationResponse)
            .map { it.createTokenExchangeRequest(createQueryParameterMap(tokenStorage.currentPolicy)) }

        // doFinally disposes the service once the exchange succeeds, fails or is disposed.
        return tokenRequest
            .flatMap { request -> executeTokenRequest(authorizationService, request) }
            .map { AuthResponseType.AUTHORIZED }
            .doFinally { authorizationService.dispose() }
    }

    /**
     * The expiry moment is (not_before + refresh_token_expires_in) × 1000, used as milliseconds;
     * for example, not_before 100 and expires_in 50 give Date(150000). A missing expires_in counts
     * as 0, and a missing not_before or token response counts as expired. A non-numeric value
     * makes toInt or toLong throw.
     */
    private fun isTokenExpiredHelper(): Boolean {
        var tokenExpirationDate = false
        var refreshExpirationSeconds = 0
        if (tokenStorage.state?.lastTokenResponse != null && tokenStorage.state!!.lastTokenResponse!!.additionalParameters != null) {
            if (tokenStorage.state!!.lastTokenResponse!!.additionalParameters!!["refresh_token_expires_in"] != null) {
                refreshExpirationSeconds =
                    tokenStorage.state!!.lastTokenResponse!!.additionalParameters!!["refresh_token_expires_in"]!!.toInt()
            }
        }
        val timestampInMilliseconds: Long? =
            if (tokenStorage.state?.lastTokenResponse?.additionalParameters?.get("not_before") != null)
                tokenStorage.state?.lastTokenResponse?.additionalParameters?.get("not_before")
                    .toString().toLong()
            else null

        val expirationDate = timestampInMilliseconds?.plus(refreshExpirationSeconds)
            ?.times(1000)?.let { Date(it) }

        if (expirationDate != null) {
            Timber.tag("isTokenExpired").i("isTokenExpired: " + Date().after(expirationDate))
        }

        if (expirationDate != null) {

            tokenExpirationDate = Date().after(expirationDate)
        } else {
            tokenExpirationDate = true
        }

        return tokenExpirationDate
    }

    /**
     * The policy is stored before the configuration fetch, so it stays set even if the fetch or
     * launch fails. The !! on customTabsIntent throws at call time if the host has none.
     */
    private fun executeAuthRequest(policy: String, login: Boolean = true, deepLink: DeepLink): Completable {
        val applicationContext = host.hostActivity.applicationContext
        val customTabsIntent = host.customTabsIntent!!

        // Both intents target the same completion activity and deep link; only the action differs,
        // and that action is what handleResponse checks.
        val completedAuthorizationIntent =
            host.getCompletionActivityIntent(applicationContext, deepLink)
                .setAction("com.weenergies.HANDLE_AUTHORIZATION_RESPONSE")

        val cancelledAuthorizationIntent =
            host.getCompletionActivityIntent(applicationContext, deepLink)
                .setAction("com.weenergies.HANDLE_AUTHORIZATION_CANCELLATION")

        val authorizationService = AuthorizationService(host.hostActivity)

        tokenStorage.currentPolicy = policy

        // The login flag chooses between a sign-in request and a logout request. Because
        // performAuthorizationRequest only starts the browser, doFinally disposes the service
        // right after the launch, not after the user returns.
        return getAuthConfiguration()
            .map { if (login) createAuthorizationRequest(it, policy) else createLogoutRequest(it, policy) }
            .flatMapCompletable { request ->
                executeAuthRequest(
                    authorizationService,
                    applicationContext,
                    customTabsIntent,
                    completedAuthorizationIntent,
                    cancelledAuthorizationIntent,
                    request
                )
            }
            .doFinally { authorizationService.dispose() }
    }

    internal fun createAuthorizationRequest(
        authConfig: AuthorizationServiceConfiguration,
        policy: String
    ): AuthorizationRequest {
        return AuthorizationRequest.Builder(
            authConfig,
            config.clientId,
            "code",
            Uri.parse(config.authRedirectUrl)
        )
            .setScope(config.scope)
            .setAdditionalParameters(createQueryParameterMap(policy))
            .build()
    }

    /**
     * The logout request is an ordinary code request whose authorization endpoint is swapped for
     * logoutUrl. It redirects to logoutRedirectUrl, which handleResponse routes to
     * handleLogoutRedirect.
     */
    internal fun createLogoutRequest(
        authConfig: AuthorizationServiceConfiguration,
        policy: String
    ): AuthorizationRequest {
        val logoutConfig = AuthorizationServiceConfiguration(
            authConfig.logoutUrl,
            authConfig.tokenEndpoint
        )

        return AuthorizationRequest.Builder(
            logoutConfig,
            config.clientId,
            "code",
            Uri.parse(config.logoutRedirectUrl)
        )
            .setScope(config.scope)
            .setAdditionalParameters(createQueryParameterMap(policy))
            .build()
    }

    private fun executeAuthRequest(
        authorizationService: AuthorizationService,
        appContext: Context,
        customTabsIntent: CustomTabsIntent,
        completedAuthorizationIntent: Intent,
        cancelledAuthorizationIntent: Intent,
        authRequest: AuthorizationRequest
    ): Completable {
        // From Android 12 a PendingIntent must declare its mutability; a mutable intent lets the
        // library add the response data to it.
        val intentFlags = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            PendingIntent.FLAG_MUTABLE
        } else {
            0
        }
        
        // Both PendingIntents share the request hash as request code, but their differing actions
        // keep them distinct, so neither overwrites the other.
        val completed = PendingIntent.getActivity(
            appContext,
            authRequest.hashCode(),
            completedAuthorizationIntent,
            intentFlags
        )

        val canceled = PendingIntent.getActivity(
            appContext,
            authRequest.hashCode(),
            cancelledAuthorizationIntent,
            intentFlags
        )

        // fromAction defers the network check and the browser launch until subscription, and any
        // exception thrown becomes onError.
        return Completable.fromAction {
            checkIfNetworkAvailable()
            authorizationService.performAuthorizationRequest(
                authRequest,
                completed,
                canceled,
                customTabsIntent
            )
        }
    }

    private fun executeTokenRequest(
        authorizationService: AuthorizationService,
        tokenRequest: TokenRequest
    ):
            Single<TokenResponse> = Single.create { subscriber ->
        authorizationService.performTokenRequest(
            tokenRequest
        ) { tokenResponse: TokenResponse?, authException: net.openid.appauth.AuthorizationException? ->
            tokenStorage.commit { this?.update(tokenResponse, authException) }
            // The commit above has already merged the response or error into the stored AuthState,
            // so storage is updated even when the subscriber was disposed. A callback with neither
            // a response nor an error becomes AuthorizationExceptionIllegalState.
            if (!subscriber.isDisposed) {
                when {
                    authException != null ->
                        subscriber.tryOnError(AuthorizationExceptionNative(authException))

                    tokenResponse != null ->
                        subscriber.onSuccess(tokenResponse)

                    else -> subscriber.tryOnError(AuthorizationExceptionIllegalState)
                }
            }
        }
    }
}
