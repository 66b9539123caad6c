package com.solretia.weenergies.service

import io.reactivex.Flowable

interface TokenService {
    val accessTokenGenerator: AccessTokenGenerator

    /**
     * Use this to clear data from [tokenStorage].
     */
    fun clearToken()

    /**
     * Use this to invalidate the current token
     */
    fun invalidateToken()

    /**
     * Because of the star projection, callers can read state only as Any? and can never assign it.
     */
    val tokenStorage: TokenStorage<*>

    /**
     * This fires whenever there is a change in the login state
     */
    val observerLoggedInState: Flowable<Boolean>
}
