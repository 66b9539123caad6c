/*
 * Supplies a fresh success-only cache of ACH accounts whenever the dependency container invokes it
 * as a binding factory.
 */
package com.solretia.weenergies

import com.solretia.weenergies.models.AchAccounts
import com.solretia.weenergies.storage.memory.MemCache
import com.solretia.weenergies.storage.memory.SuccessOnlyCache
import com.solretia.weenergies.storage.memory.asSuccessOnlyCache
import org.kodein.di.bindings.NoArgSimpleBindingKodein
import retrofit2.adapter.rxjava2.Result

internal object AchAccountsCacheFactory : (NoArgSimpleBindingKodein<out Any>) -> SuccessOnlyCache<Unit, AchAccounts> {
    /**
     * Each call builds a new MemCache of Result values and adapts it through asSuccessOnlyCache.
     */
    override fun invoke(kodein: NoArgSimpleBindingKodein<out Any>): SuccessOnlyCache<Unit, AchAccounts> =
        MemCache<Unit, Result<AchAccounts>>().asSuccessOnlyCache()
}
