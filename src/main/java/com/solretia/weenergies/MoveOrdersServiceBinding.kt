/*
 * Builds a MoveOrdersService for a Kodein binding by having Retrofit generate the interface
 * implementation.
 */
package com.solretia.weenergies

import com.solretia.weenergies.service.MoveOrdersService
import org.kodein.di.TT
import org.kodein.di.bindings.NoArgSimpleBindingKodein

object MoveOrdersServiceBinding : (NoArgSimpleBindingKodein<*>) -> MoveOrdersService {
    override fun invoke(module: NoArgSimpleBindingKodein<*>): MoveOrdersService {
        // A null tag resolves the untagged Retrofit binding.
        return module.dkodein.Instance(TT(MoveOrdersServiceBindingRetrofitType()), tag = null)
                .create(MoveOrdersService::class.java)
    }
}
