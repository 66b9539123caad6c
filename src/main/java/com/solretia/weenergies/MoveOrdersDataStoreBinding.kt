/*
 * Creates a MoveOrdersDataStoreImpl from four container instances.
 */
package com.solretia.weenergies

import com.solretia.weenergies.datastore.impl.MoveOrdersDataStoreImpl
import org.kodein.di.bindings.NoArgSimpleBindingKodein
import org.kodein.di.generic.instance

object MoveOrdersDataStoreBinding : (NoArgSimpleBindingKodein<*>) -> MoveOrdersDataStoreImpl {
    override fun invoke(kodein: NoArgSimpleBindingKodein<*>): MoveOrdersDataStoreImpl {
        // Each untagged instance() resolves by the type of its own parameter, so any parameters
        // that share a type receive the same binding.
        return MoveOrdersDataStoreImpl(
            kodein.instance(),
            kodein.instance(),
            kodein.instance(),
            kodein.instance()
        )
    }
}
