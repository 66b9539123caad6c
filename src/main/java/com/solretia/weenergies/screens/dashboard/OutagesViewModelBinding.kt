/*
 * Builds an OutagesViewModel from four untagged Kodein lookups, each keyed by a TypeReference
 * subclass in this package.
 */
package com.solretia.weenergies.screens.dashboard

import com.solretia.weenergies.screens.outages.OutagesViewModel

import org.kodein.di.DKodeinAware
import org.kodein.di.TT

internal object OutagesViewModelBinding : (DKodeinAware) -> OutagesViewModel {
    /**
     * In this binding AnalyticsReporter comes second, so the argument order must follow this
     * constructor rather than the sibling bindings.
     */
    override fun invoke(diAware: DKodeinAware): OutagesViewModel =
        OutagesViewModel(
            diAware.dkodein.Instance(TT(OutageDataStoreReference()), null),
            diAware.dkodein.Instance(TT(AnalyticsReporterReference()), null),
            diAware.dkodein.Instance(TT(AccountsDataStoreReference()), null),
            diAware.dkodein.Instance(TT(LoadingSpinnerViewModelReference()), null)
        )
}
