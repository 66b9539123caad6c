/*
 * Acts as a binding factory that hands out a new success-only cache of string-to-double maps on
 * each call.
 */
package com.solretia.weenergies

import com.solretia.weenergies.storage.memory.MemCache
import com.solretia.weenergies.storage.memory.SuccessOnlyCache
import com.solretia.weenergies.storage.memory.asSuccessOnlyCache
import org.kodein.di.bindings.NoArgSimpleBindingKodein
import retrofit2.adapter.rxjava2.Result

internal object DoubleMapCacheFactory : (NoArgSimpleBindingKodein<out Any>) -> SuccessOnlyCache<Unit, Map<String, Double>> {
    /**
     * Wraps a fresh MemCache of Result-wrapped maps with asSuccessOnlyCache.
     */
    override fun invoke(kodein: NoArgSimpleBindingKodein<out Any>): SuccessOnlyCache<Unit, Map<String, Double>> =
        MemCache<Unit, Result<Map<String, Double>>>().asSuccessOnlyCache()
}
