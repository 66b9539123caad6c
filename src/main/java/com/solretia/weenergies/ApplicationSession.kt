package com.solretia.weenergies

import org.kodein.di.bindings.UnboundedScope

/**
 * Scope of the data stores. Closing it drops them with the state they hold (selected account,
 * pending requests), and the next lookup builds new ones on the caches of the current user.
 */
object ApplicationSessionScope : UnboundedScope()

object ApplicationSession {

    /**
     * Called when the landing screen starts over and when a full screen error retries.
     */
    fun reset() {
        ApplicationSessionScope.close()
    }
}
