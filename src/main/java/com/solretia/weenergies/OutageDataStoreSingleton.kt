/*
 * Kodein binding factory that builds an OutageDataStoreImpl from an OutageService, an
 * OutageIpWrapper result cache and a RemoteConfigService, each resolved with a null tag through
 * the binding's direct container.
 */
package com.solretia.weenergies

import com.solretia.weenergies.datastore.impl.OutageDataStoreImpl
import org.kodein.di.TT
import org.kodein.di.bindings.NoArgSimpleBindingKodein

internal object OutageDataStoreSingleton :
    (NoArgSimpleBindingKodein<*>) -> OutageDataStoreImpl {
    override fun invoke(kodein: NoArgSimpleBindingKodein<*>): OutageDataStoreImpl {
        val scope = kodein
        return OutageDataStoreImpl(
            scope.dkodein.Instance(TT(OutageServiceTypeRef()), null),
            scope.dkodein.Instance(TT(OutageIpCacheTypeRef()), null),
            scope.dkodein.Instance(TT(RemoteConfigServiceTypeRef()), null)
        )
    }
}
