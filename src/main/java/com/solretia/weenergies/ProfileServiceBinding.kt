/*
 * Builds a ProfileService for a Kodein binding by having Retrofit generate the interface
 * implementation.
 */
package com.solretia.weenergies

import com.solretia.weenergies.service.ProfileService
import org.kodein.di.TT
import org.kodein.di.bindings.NoArgSimpleBindingKodein

object ProfileServiceBinding : (NoArgSimpleBindingKodein<*>) -> ProfileService {
    override fun invoke(module: NoArgSimpleBindingKodein<*>): ProfileService {
        // A null tag resolves the untagged Retrofit binding.
        return module.dkodein.Instance(TT(ProfileServiceBindingRetrofitType()), tag = null)
                .create(ProfileService::class.java)
    }
}
