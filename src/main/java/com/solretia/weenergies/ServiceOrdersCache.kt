package com.solretia.weenergies

import com.solretia.weenergies.models.ServiceOrdersResponse
import com.solretia.weenergies.storage.memory.MemCache
import com.solretia.weenergies.storage.memory.SuccessOnlyCache
import com.solretia.weenergies.storage.memory.asSuccessOnlyCache
import org.kodein.di.bindings.NoArgSimpleBindingKodein

/**
 * Keyed by a String; each factory call builds a separate cache instance.
 */
internal val ServiceOrdersCache: NoArgSimpleBindingKodein<*>.() -> SuccessOnlyCache<String, ServiceOrdersResponse> = {
    MemCache<String, ServiceOrdersResponse>().asSuccessOnlyCache()
}
