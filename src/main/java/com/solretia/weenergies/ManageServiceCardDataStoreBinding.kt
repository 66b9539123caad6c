/*
 * Creates a ManageServiceCardDataStoreImpl on each invocation, passing the one dependency that
 * Kodein resolves for its constructor.
 */
package com.solretia.weenergies

import com.solretia.weenergies.datastore.impl.ManageServiceCardDataStoreImpl
import org.kodein.di.bindings.NoArgSimpleBindingKodein
import org.kodein.di.generic.instance

object ManageServiceCardDataStoreBinding : (NoArgSimpleBindingKodein<*>) -> ManageServiceCardDataStoreImpl {

    override fun invoke(kodein: NoArgSimpleBindingKodein<*>): ManageServiceCardDataStoreImpl {
        return ManageServiceCardDataStoreImpl(kodein.instance())
    }
}
