/*
 * Builds an AccountService for a Kodein binding by having Retrofit generate the interface
 * implementation.
 */
package com.solretia.weenergies

import com.solretia.weenergies.service.AccountService
import org.kodein.di.TT
import org.kodein.di.bindings.NoArgSimpleBindingKodein

object AccountServiceBinding : (NoArgSimpleBindingKodein<*>) -> AccountService {
    override fun invoke(module: NoArgSimpleBindingKodein<*>): AccountService {
        // A null tag resolves the untagged Retrofit binding, not the one tagged OLD_VERSION.
        return module.dkodein.Instance(TT(AccountServiceBindingRetrofitType()), tag = null)
                .create(AccountService::class.java)
    }
}
