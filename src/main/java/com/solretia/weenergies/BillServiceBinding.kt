/*
 * Builds a BillService for a Kodein binding by having Retrofit generate the interface
 * implementation.
 */
package com.solretia.weenergies

import com.solretia.weenergies.service.BillService
import org.kodein.di.TT
import org.kodein.di.bindings.NoArgSimpleBindingKodein

object BillServiceBinding : (NoArgSimpleBindingKodein<*>) -> BillService {
    override fun invoke(module: NoArgSimpleBindingKodein<*>): BillService {
        // A null tag resolves the untagged Retrofit binding.
        return module.dkodein.Instance(TT(BillServiceBindingRetrofitType()), tag = null)
                .create(BillService::class.java)
    }
}
