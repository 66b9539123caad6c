/*
 * Builds a MoveOrdersNoAuthDataStoreImpl from two Kodein instances, each resolved by the type of
 * its constructor parameter with no tag.
 */
package com.solretia.weenergies

import com.solretia.weenergies.datastore.impl.MoveOrdersNoAuthDataStoreImpl
import org.kodein.di.bindings.NoArgSimpleBindingKodein
import org.kodein.di.generic.instance

object MoveOrdersNoAuthDataStoreBinding : (NoArgSimpleBindingKodein<*>) -> MoveOrdersNoAuthDataStoreImpl {
    override fun invoke(kodein: NoArgSimpleBindingKodein<*>): MoveOrdersNoAuthDataStoreImpl {
        return MoveOrdersNoAuthDataStoreImpl(
            kodein.instance(),
            kodein.instance()
        )
    }
}
