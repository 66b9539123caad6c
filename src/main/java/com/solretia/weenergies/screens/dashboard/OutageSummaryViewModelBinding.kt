/*
 * Builds an OutageSummaryViewModel by resolving its four constructor dependencies from the Kodein
 * container through untagged lookups keyed by TypeReference.
 */
package com.solretia.weenergies.screens.dashboard

import com.solretia.weenergies.screens.outages.OutageSummaryViewModel

import org.kodein.di.DKodeinAware
import org.kodein.di.TT

internal object OutageSummaryViewModelBinding : (DKodeinAware) -> OutageSummaryViewModel {
    /**
     * Lookups are positional and must follow the constructor's parameter order.
     */
    override fun invoke(diAware: DKodeinAware): OutageSummaryViewModel =
        OutageSummaryViewModel(
            diAware.dkodein.Instance(TT(OutageDataStoreReference()), null),
            diAware.dkodein.Instance(TT(AccountsDataStoreReference()), null),
            diAware.dkodein.Instance(TT(DateProviderReference()), null),
            diAware.dkodein.Instance(TT(LoadingSpinnerViewModelReference()), null)
        )
}
