package com.solretia.weenergies

import org.kodein.di.bindings.UnboundedScope

/**
 * Scope of the in-memory caches (MemCacheModule). Closing it drops every cached response, so the
 * next lookup builds empty caches.
 */
object UserSessionScope : UnboundedScope()

/**
 * The signed-in user, as AppAuthTokenStorage reports it: login on every saved token, logout when
 * the token is cleared.
 */
object UserSession {

    private var email: String? = null

    /**
     * A token of another user ends the previous user's session, so no cached data of that user is
     * shown to this one. A refreshed token of the same user keeps the caches.
     */
    @Synchronized
    fun login(email: String) {
        if (this.email != email) {
            end()
            this.email = email
        }
    }

    @Synchronized
    fun logout() {
        end()
        email = null
    }

    /**
     * The data stores hold the caches they were built with, so they are rebuilt with them.
     */
    private fun end() {
        UserSessionScope.close()
        ApplicationSession.reset()
    }
}
