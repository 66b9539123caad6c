/*
 * Kodein binding factory that creates a DynatraceService without drawing any dependency from the
 * container.
 */
package com.solretia.weenergies

import com.solretia.weenergies.service.analytics.DynatraceService
import org.kodein.di.bindings.NoArgSimpleBindingKodein

internal object DynatraceServiceFactory : (NoArgSimpleBindingKodein<*>) -> DynatraceService {
    override fun invoke(kodein: NoArgSimpleBindingKodein<*>): DynatraceService {
        return DynatraceService()
    }
}
