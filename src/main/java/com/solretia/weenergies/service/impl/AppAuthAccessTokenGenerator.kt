package com.solretia.weenergies.service.impl

import com.solretia.weenergies.service.AccessTokenGenerator
import com.solretia.weenergies.service.AuthorizationExceptionIllegalState
import com.solretia.weenergies.service.AuthorizationExceptionNative
import com.solretia.weenergies.service.TokenStorage
import com.solretia.weenergies.utils.SharedSingleSubscription
import io.reactivex.Single
import net.openid.appauth.AuthorizationService

/**
 * Gives the stored access token, refreshed first when AppAuth says it must be (expired) or after
 * [invalidate]. Without a stored state it fails with AuthorizationExceptionNative, which callers
 * read as "sign in again". A refreshed state is saved back to the storage.
 */
class AppAuthAccessTokenGenerator : AccessTokenGenerator {

    @Volatile
    private var isInvalidated = false

    /**
     * The next token is refreshed even if the current one has not expired.
     */
    fun invalidate() {
        isInvalidated = true
    }

    /**
     * Callers asking at the same time share one request: the sign-in server takes each refresh token once, so a
     * second refresh with the same one would fail and sign the user out.
     */
    private val inFlight = SharedSingleSubscription<String>()

    override fun <T> generate(tokenStorage: TokenStorage<T>): Single<String> = inFlight(tokenStorage) { create(tokenStorage) }

    private fun <T> create(tokenStorage: TokenStorage<T>): Single<String> = Single.create { emitter ->
        val storage = tokenStorage as AppAuthTokenStorage
        val state = storage.state
        val authorizationService = AuthorizationService(storage.appContext)
        val refresh = if (state == null) {
            authorizationService.refreshTokenFail(state, emptyMap())
        } else {
            if (isInvalidated) state.needsTokenRefresh = true
            authorizationService.refreshTokenIfNecessary(state, createQueryParameterMap(storage.currentPolicy))
        }
        val previousResponse = state?.lastTokenResponse

        refresh { accessToken, error ->
            authorizationService.dispose()
            if (state != null && error == null && state.lastTokenResponse !== previousResponse) {
                isInvalidated = false
                storage.state = state
            }
            when {
                error != null -> emitter.tryOnError(AuthorizationExceptionNative(error))
                accessToken != null -> emitter.onSuccess(accessToken)
                else -> emitter.tryOnError(AuthorizationExceptionIllegalState)
            }
        }
    }
}
