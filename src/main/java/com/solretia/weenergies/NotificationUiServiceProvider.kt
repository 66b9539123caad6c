/*
 * Builds a NotificationUiService, taking its Context and date provider from the container each
 * time it is invoked.
 */
package com.solretia.weenergies

import com.solretia.weenergies.notifications.NotificationUiService

import org.kodein.di.TT
import org.kodein.di.bindings.NoArgSimpleBindingKodein

internal object NotificationUiServiceProvider : (NoArgSimpleBindingKodein<*>) -> NotificationUiService {
    override fun invoke(kodein: NoArgSimpleBindingKodein<*>): NotificationUiService {
        val kdk = kodein
        // Both lookups pass a null tag, so each type needs an untagged binding.
        return NotificationUiService(kdk.dkodein.Instance(TT(ContextTypeRef()), null), kdk.dkodein.Instance(TT(DateProviderTypeRef()), null))
    }
}
