/*
 * Acts as a binding factory that builds a new String-keyed success-only cache of OutageIpWrapper
 * values each time it is invoked.
 */
package com.solretia.weenergies

import com.solretia.weenergies.models.OutageIpWrapper
import com.solretia.weenergies.storage.memory.MemCache
import com.solretia.weenergies.storage.memory.SuccessOnlyCache
import com.solretia.weenergies.storage.memory.asSuccessOnlyCache
import org.kodein.di.bindings.NoArgSimpleBindingKodein
import retrofit2.adapter.rxjava2.Result

internal object OutageIpWrapperCacheFactory : (NoArgSimpleBindingKodein<out Any>) -> SuccessOnlyCache<String, OutageIpWrapper> {
    /**
     * Creates a MemCache that holds Result-wrapped values, then adapts it with asSuccessOnlyCache.
     */
    override fun invoke(kodein: NoArgSimpleBindingKodein<out Any>): SuccessOnlyCache<String, OutageIpWrapper> =
        MemCache<String, Result<OutageIpWrapper>>().asSuccessOnlyCache()
}
