/*
 * Wraps AppAuth token refreshes as curried callbacks: each builder takes an auth state and extra
 * request parameters and returns a function that, given a completion callback, reports a token or
 * an AuthorizationException. Callers choose between always refreshing, refreshing only when stale,
 * or failing at once.
 */
package com.solretia.weenergies.service.impl

import android.net.Uri
import net.openid.appauth.AuthState
import net.openid.appauth.AuthorizationException
import net.openid.appauth.AuthorizationService
import net.openid.appauth.AuthorizationServiceConfiguration
import timber.log.Timber

internal fun AuthorizationService.refreshTokenAlways(
    state: AuthState?,
    policyParams: Map<String, String>
): (complete: (idToken: String?, error: AuthorizationException?) -> Unit) -> Unit =
    { postVerify -> state!!.let { state ->
        performTokenRequest(state.createTokenRefreshRequest(policyParams)) { response, error ->
            state.update(response, error)
            Timber.d("Token callback from refreshTokenAlways()")
            postVerify(response?.accessToken, error)
        }
    } }

internal fun AuthorizationService.refreshTokenIfNecessary(
    state: AuthState?,
    policyParams: Map<String, String>
): (complete: (idToken: String?, error: AuthorizationException?) -> Unit) -> Unit = {
        postVerify ->
    state!!.performActionWithFreshTokens(this, policyParams) { accessToken, _, error ->
        Timber.d("Token callback from refreshTokenIfNecessary()")
        postVerify(accessToken, error)
    }
}

internal fun AuthorizationService.refreshTokenFail(
    state: AuthState?,
    policyParams: Map<String, String>
): (complete: (idToken: String?, error: AuthorizationException?) -> Unit) -> Unit =
    {
        postVerify ->
            Timber.d("Token callback from refreshTokenFail()")
            postVerify(null, AuthorizationException.AuthorizationRequestErrors.OTHER)
    }

private const val AUTH_CANCELLATION_ACTION = "com.weenergies.HANDLE_AUTHORIZATION_CANCELLATION"

private const val AUTH_COMPLETION_ACTION = "com.weenergies.HANDLE_AUTHORIZATION_RESPONSE"

private const val NEW_POLICY = "newPolicy"
/**
 * With no discovery document this parses an empty string, while a document lacking
 * end_session_endpoint makes getString throw JSONException.
 */
internal val AuthorizationServiceConfiguration.logoutUrl: Uri
get() = Uri.parse(discoveryDoc?.docJson?.getString("end_session_endpoint")
?: "")

/**
 * CompanyId is always present and p only for a non-empty policy, e.g. "x" gives {CompanyId=35,
 * p=x} while null or "" gives just CompanyId.
 */
fun createQueryParameterMap(policy: String?): Map<String, String> = mapOf(
    "CompanyId" to "35"
) +
    if (!policy.isNullOrEmpty()) mapOf("p" to policy)
    else mapOf<String,String>()
