package com.solretia.weenergies

import com.solretia.weenergies.datastore.impl.BannerCardDataStoreImpl
import org.kodein.di.TT
import org.kodein.di.bindings.NoArgSimpleBindingKodein

/**
 * Provider for BannerCardDataStoreImpl. Each call resolves three dependencies from the receiver's
 * container and passes them to the constructor.
 */
internal object WeEnergiesApplicationKtCreateAppModuleDataStoreModule1_17 : (NoArgSimpleBindingKodein<*>) -> BannerCardDataStoreImpl {
    override fun invoke(receiver: NoArgSimpleBindingKodein<*>): BannerCardDataStoreImpl {
        // Arguments are positional, so these lookups must stay in constructor parameter order.
        // Passing tag = null matches only untagged bindings.
        val instance = receiver.dkodein.Instance(type = TT(BannerCardAccountsDataStoreTypeRef()), tag = null)
        val instance_1 = receiver.dkodein.Instance(type = TT(BannerCardBannerCardStorageTypeRef()), tag = null)
        val instance_2 = receiver.dkodein.Instance(type = TT(BannerCardRemoteConfigServiceTypeRef()), tag = null)
        return BannerCardDataStoreImpl(instance, instance_1, instance_2)
    }
}
