/*
 * Builds an AccountService for a Kodein binding from the Retrofit bound under the OLD_VERSION tag.
 */
package com.solretia.weenergies

import com.solretia.weenergies.service.AccountService
import org.kodein.di.TT
import org.kodein.di.bindings.NoArgSimpleBindingKodein

object AccountServiceOldVersionBinding : (NoArgSimpleBindingKodein<*>) -> AccountService {
    override fun invoke(module: NoArgSimpleBindingKodein<*>): AccountService {
        // Only this tag differs from AccountServiceBinding, so a separately configured Retrofit
        // backs the interface.
        return module.dkodein.Instance(TT(AccountServiceOldVersionRetrofitType()), tag = "OLD_VERSION")
                .create(AccountService::class.java)
    }
}
