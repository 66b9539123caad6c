/*
 * Defines a Kodein binding body that gives a SuccessOnlyCache of AccountKeysResponse, backed by a
 * MemCache that stores Retrofit Result wrappers.
 */
package com.solretia.weenergies

import com.solretia.weenergies.models.AccountKeysResponse
import com.solretia.weenergies.storage.memory.MemCache
import com.solretia.weenergies.storage.memory.SuccessOnlyCache
import com.solretia.weenergies.storage.memory.asSuccessOnlyCache
import org.kodein.di.bindings.NoArgSimpleBindingKodein
import retrofit2.adapter.rxjava2.Result

/**
 * Unit has a single value, so every read and write here uses the same key.
 */
internal val AccountKeysCache: NoArgSimpleBindingKodein<*>.() -> SuccessOnlyCache<Unit, AccountKeysResponse> = {
    MemCache<Unit, Result<AccountKeysResponse>>().asSuccessOnlyCache()
}
