/*
 * Builds an OutageStatusViewModel by resolving its five constructor dependencies from the Kodein
 * container, one untagged Instance lookup per argument.
 */
package com.solretia.weenergies.screens.dashboard

import com.solretia.weenergies.screens.outages.OutageStatusViewModel

import org.kodein.di.DKodeinAware
import org.kodein.di.TT

internal object OutageStatusViewModelBinding : (DKodeinAware) -> OutageStatusViewModel {
    /**
     * The arguments are positional, so their order must match the constructor, with
     * RemoteConfigService as the fourth.
     */
    override fun invoke(diAware: DKodeinAware): OutageStatusViewModel =
        OutageStatusViewModel(
            diAware.dkodein.Instance(TT(OutageDataStoreReference()), null),
            diAware.dkodein.Instance(TT(AccountsDataStoreReference()), null),
            diAware.dkodein.Instance(TT(DateProviderReference()), null),
            diAware.dkodein.Instance(TT(RemoteConfigServiceReference()), null),
            diAware.dkodein.Instance(TT(AnalyticsReporterReference()), null)
        )
}
