/*
 * Assembles a ContextualCardDataStoreImpl from an active-state helper, an in-memory card cache and
 * two container instances, one looked up under the "IO_SCHEDULER" tag.
 */
package com.solretia.weenergies

import com.solretia.weenergies.datastore.impl.ContextualCardActiveStateImpl
import com.solretia.weenergies.datastore.impl.ContextualCardDataStoreImpl
import com.solretia.weenergies.storage.memory.ContextualCardCache
import org.kodein.di.bindings.NoArgSimpleBindingKodein
import org.kodein.di.generic.instance

object ContextualCardDataStoreBinding : (NoArgSimpleBindingKodein<*>) -> ContextualCardDataStoreImpl {

    override fun invoke(kodein: NoArgSimpleBindingKodein<*>): ContextualCardDataStoreImpl {
        // A new ContextualCardCache is made on every call, so cached cards are shared only as
        // widely as the binding reuses this result.
        return ContextualCardDataStoreImpl(
            ContextualCardActiveStateImpl(kodein.instance()),
            ContextualCardCache(),
            kodein.instance(),
            kodein.instance("IO_SCHEDULER")
        )
    }
}
