/*
 * Builds a BannerCardDataStoreImpl for a Kodein no-argument binding. It resolves three untagged
 * dependencies from the receiver's direct container, each by its own type reference, and passes
 * them straight to the constructor.
 */
package com.solretia.weenergies

import com.solretia.weenergies.datastore.impl.BannerCardDataStoreImpl
import org.kodein.di.TT
import org.kodein.di.bindings.NoArgSimpleBindingKodein

internal object BannerCardDataStoreFactory : (NoArgSimpleBindingKodein<*>) -> BannerCardDataStoreImpl {
    override fun invoke(receiver: NoArgSimpleBindingKodein<*>): BannerCardDataStoreImpl {
        val accountsDataStore = receiver.dkodein.Instance(type = TT(BannerCardAccountsDataStoreTypeRef()), tag = null)
        val bannerCardStorage = receiver.dkodein.Instance(type = TT(BannerCardBannerCardStorageTypeRef()), tag = null)
        val remoteConfigService = receiver.dkodein.Instance(type = TT(BannerCardRemoteConfigServiceTypeRef()), tag = null)
        // Keep the arguments in the constructor's parameter order, since each value is looked up
        // separately by type and is not matched by name.
        return BannerCardDataStoreImpl(accountsDataStore, bannerCardStorage, remoteConfigService)
    }
}
