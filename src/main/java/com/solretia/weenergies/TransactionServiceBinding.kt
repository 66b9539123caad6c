/*
 * Builds a TransactionService for a Kodein binding by having Retrofit generate the interface
 * implementation.
 */
package com.solretia.weenergies

import com.solretia.weenergies.service.TransactionService
import org.kodein.di.TT
import org.kodein.di.bindings.NoArgSimpleBindingKodein

object TransactionServiceBinding : (NoArgSimpleBindingKodein<*>) -> TransactionService {
    override fun invoke(module: NoArgSimpleBindingKodein<*>): TransactionService {
        // A null tag resolves the untagged Retrofit binding, not the one tagged OLD_VERSION.
        return module.dkodein.Instance(TT(TransactionServiceBindingRetrofitType()), tag = null)
                .create(TransactionService::class.java)
    }
}
