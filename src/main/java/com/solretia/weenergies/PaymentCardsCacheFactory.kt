/*
 * Acts as a binding factory that returns a fresh Unit-keyed success-only cache of payment cards
 * each time it is called.
 */
package com.solretia.weenergies

import com.solretia.weenergies.models.PaymentCards
import com.solretia.weenergies.storage.memory.MemCache
import com.solretia.weenergies.storage.memory.SuccessOnlyCache
import com.solretia.weenergies.storage.memory.asSuccessOnlyCache
import org.kodein.di.bindings.NoArgSimpleBindingKodein
import retrofit2.adapter.rxjava2.Result

internal object PaymentCardsCacheFactory : (NoArgSimpleBindingKodein<out Any>) -> SuccessOnlyCache<Unit, PaymentCards> {
    /**
     * Builds a MemCache of Result-wrapped payment cards and adapts it through asSuccessOnlyCache.
     */
    override fun invoke(kodein: NoArgSimpleBindingKodein<out Any>): SuccessOnlyCache<Unit, PaymentCards> =
        MemCache<Unit, Result<PaymentCards>>().asSuccessOnlyCache()
}
