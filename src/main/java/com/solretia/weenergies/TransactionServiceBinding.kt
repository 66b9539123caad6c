package com.solretia.weenergies

import com.solretia.weenergies.service.TransactionService
import org.kodein.di.DKodeinAware
import org.kodein.di.TT
import org.kodein.di.bindings.NoArgSimpleBindingKodein

/**
 * Kodein calls this to build TransactionService from the untagged Retrofit binding.
 */
object TransactionServiceBinding : (NoArgSimpleBindingKodein<*>) -> TransactionService {
    override fun invoke(module: NoArgSimpleBindingKodein<*>): TransactionService {
        // Smart cast, which fails with ClassCastException if the scope isn't DKodeinAware.
        module as DKodeinAware
        return module.dkodein.Instance(TT(TransactionServiceBindingRetrofitType()), tag = null)
                .create(TransactionService::class.java)
    }
}
