/*
 * Defines a Kodein binding body that gives a String-keyed SuccessOnlyCache of
 * GetServiceChoiceResponse, backed by a MemCache that stores Retrofit Result wrappers.
 */
package com.solretia.weenergies

import com.solretia.weenergies.models.GetServiceChoiceResponse
import com.solretia.weenergies.storage.memory.MemCache
import com.solretia.weenergies.storage.memory.SuccessOnlyCache
import com.solretia.weenergies.storage.memory.asSuccessOnlyCache
import org.kodein.di.bindings.NoArgSimpleBindingKodein
import retrofit2.adapter.rxjava2.Result

/**
 * Every run of this lambda starts from a new, empty MemCache.
 */
internal val ServiceChoiceCache: NoArgSimpleBindingKodein<*>.() -> SuccessOnlyCache<String, GetServiceChoiceResponse> = {
    MemCache<String, Result<GetServiceChoiceResponse>>().asSuccessOnlyCache()
}
