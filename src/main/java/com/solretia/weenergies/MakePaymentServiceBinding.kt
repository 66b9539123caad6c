/*
 * Builds a MakePaymentService for a Kodein binding by having Retrofit generate the interface
 * implementation.
 */
package com.solretia.weenergies

import com.solretia.weenergies.service.MakePaymentService
import org.kodein.di.TT
import org.kodein.di.bindings.NoArgSimpleBindingKodein

object MakePaymentServiceBinding : (NoArgSimpleBindingKodein<*>) -> MakePaymentService {
    override fun invoke(module: NoArgSimpleBindingKodein<*>): MakePaymentService {
        // A null tag resolves the untagged Retrofit binding.
        return module.dkodein.Instance(TT(MakePaymentServiceBindingRetrofitType()), tag = null)
                .create(MakePaymentService::class.java)
    }
}
