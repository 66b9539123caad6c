/*
 * Builds an OutageService for a Kodein binding by having Retrofit generate the interface
 * implementation.
 */
package com.solretia.weenergies

import com.solretia.weenergies.service.OutageService
import org.kodein.di.TT
import org.kodein.di.bindings.NoArgSimpleBindingKodein

object OutageServiceBinding : (NoArgSimpleBindingKodein<*>) -> OutageService {
    override fun invoke(module: NoArgSimpleBindingKodein<*>): OutageService {
        // A null tag resolves the untagged Retrofit binding.
        return module.dkodein.Instance(TT(OutageServiceBindingRetrofitType()), tag = null)
                .create(OutageService::class.java)
    }
}
