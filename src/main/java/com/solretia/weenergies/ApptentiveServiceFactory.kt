/*
 * Kodein binding factory that creates an ApptentiveService from the container's Context. The
 * object holds no state, so one instance serves every call.
 */
package com.solretia.weenergies

import android.content.Context
import com.solretia.weenergies.service.analytics.ApptentiveService
import org.kodein.di.bindings.NoArgSimpleBindingKodein
import org.kodein.di.generic.instance

internal object ApptentiveServiceFactory : (NoArgSimpleBindingKodein<*>) -> ApptentiveService {
    override fun invoke(kodein: NoArgSimpleBindingKodein<*>): ApptentiveService {
        return ApptentiveService(kodein.instance<Context>())
    }
}
