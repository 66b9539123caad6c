package com.solretia.weenergies.service.impl

import com.solretia.weenergies.service.TokenService
import com.solretia.weenergies.service.TokenStorage
import io.reactivex.Flowable
import net.openid.appauth.AuthState

/**
 * TokenService over the AppAuth state kept in [tokenStorage].
 */
class AppAuthTokenService(
    override val tokenStorage: TokenStorage<*>,
    override val accessTokenGenerator: AppAuthAccessTokenGenerator
) : TokenService {

    /**
     * Drops the stored state, which signs the user out.
     */
    override fun clearToken() {
        @Suppress("UNCHECKED_CAST")
        (tokenStorage as TokenStorage<AuthState?>).state = null
    }

    /**
     * The next access-token request refreshes the token first.
     */
    override fun invalidateToken() = accessTokenGenerator.invalidate()

    override val observerLoggedInState: Flowable<Boolean>
        get() = tokenStorage.hasJwtToken
}
