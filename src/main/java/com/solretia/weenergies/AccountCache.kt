/*
 * Defines a Kodein binding body that gives a String-keyed SuccessOnlyCache of GetAccountResponse,
 * backed by a MemCache that stores Retrofit Result wrappers.
 */
package com.solretia.weenergies

import com.solretia.weenergies.models.GetAccountResponse
import com.solretia.weenergies.storage.memory.MemCache
import com.solretia.weenergies.storage.memory.SuccessOnlyCache
import com.solretia.weenergies.storage.memory.asSuccessOnlyCache
import org.kodein.di.bindings.NoArgSimpleBindingKodein
import retrofit2.adapter.rxjava2.Result

/**
 * Each run of this lambda builds a new, empty MemCache.
 */
internal val AccountCache: NoArgSimpleBindingKodein<*>.() -> SuccessOnlyCache<String, GetAccountResponse> = {
    MemCache<String, Result<GetAccountResponse>>().asSuccessOnlyCache()
}
