/*
 * Defines a Kodein binding body that gives a String-keyed SuccessOnlyCache of
 * ServiceOrdersResponse, backed by a MemCache that stores Retrofit Result wrappers.
 */
package com.solretia.weenergies

import com.solretia.weenergies.models.ServiceOrdersResponse
import com.solretia.weenergies.storage.memory.MemCache
import com.solretia.weenergies.storage.memory.SuccessOnlyCache
import com.solretia.weenergies.storage.memory.asSuccessOnlyCache
import org.kodein.di.bindings.NoArgSimpleBindingKodein
import retrofit2.adapter.rxjava2.Result

/**
 * String keys match by equals, so differently cased values are cached apart.
 */
internal val ServiceOrdersCache: NoArgSimpleBindingKodein<*>.() -> SuccessOnlyCache<String, ServiceOrdersResponse> = {
    MemCache<String, Result<ServiceOrdersResponse>>().asSuccessOnlyCache()
}
