/*
 * Defines a Kodein binding body that gives a String-keyed SuccessOnlyCache of AccountPreferences,
 * backed by a MemCache that holds Retrofit Result wrappers.
 */
package com.solretia.weenergies

import com.solretia.weenergies.models.AccountPreferences
import com.solretia.weenergies.storage.memory.MemCache
import com.solretia.weenergies.storage.memory.SuccessOnlyCache
import com.solretia.weenergies.storage.memory.asSuccessOnlyCache
import org.kodein.di.bindings.NoArgSimpleBindingKodein
import retrofit2.adapter.rxjava2.Result

/**
 * Every call of this lambda starts from a fresh MemCache and shares nothing with earlier calls.
 */
internal val AccountPreferencesCache: NoArgSimpleBindingKodein<*>.() -> SuccessOnlyCache<String, AccountPreferences> = {
    MemCache<String, Result<AccountPreferences>>().asSuccessOnlyCache()
}
