/*
 * Builds an AchPaymentService for a Kodein binding by having Retrofit generate the interface
 * implementation.
 */
package com.solretia.weenergies

import com.solretia.weenergies.service.AchPaymentService
import org.kodein.di.TT
import org.kodein.di.bindings.NoArgSimpleBindingKodein

object AchPaymentServiceBinding : (NoArgSimpleBindingKodein<*>) -> AchPaymentService {
    override fun invoke(module: NoArgSimpleBindingKodein<*>): AchPaymentService {
        // A null tag resolves the untagged Retrofit binding.
        return module.dkodein.Instance(TT(AchPaymentServiceBindingRetrofitType()), tag = null)
                .create(AchPaymentService::class.java)
    }
}
