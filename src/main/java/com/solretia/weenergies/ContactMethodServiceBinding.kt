/*
 * Builds a ContactMethodService for a Kodein binding by having Retrofit generate the interface
 * implementation.
 */
package com.solretia.weenergies

import com.solretia.weenergies.service.ContactMethodService
import org.kodein.di.TT
import org.kodein.di.bindings.NoArgSimpleBindingKodein

object ContactMethodServiceBinding : (NoArgSimpleBindingKodein<*>) -> ContactMethodService {
    override fun invoke(module: NoArgSimpleBindingKodein<*>): ContactMethodService {
        // A null tag resolves the untagged Retrofit binding.
        return module.dkodein.Instance(TT(ContactMethodServiceBindingRetrofitType()), tag = null)
                .create(ContactMethodService::class.java)
    }
}
