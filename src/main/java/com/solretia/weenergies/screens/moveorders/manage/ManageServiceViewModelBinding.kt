/*
 * Builds a ManageServiceViewModel by resolving its three constructor dependencies from the direct
 * Kodein container held by the given DKodeinAware.
 */
package com.solretia.weenergies.screens.moveorders.manage

import org.kodein.di.DKodeinAware
import org.kodein.di.TT

internal object ManageServiceViewModelBinding : (DKodeinAware) -> ManageServiceViewModel {

    /**
     * Each Instance lookup passes a null tag, so only untagged bindings of that type match, and
     * the argument order must stay in step with the constructor.
     */
    override fun invoke(bindViewModel: DKodeinAware) : ManageServiceViewModel =
        ManageServiceViewModel(
            bindViewModel.dkodein.Instance(TT(RemoteConfigServiceTypeRef()), null),
            bindViewModel.dkodein.Instance(TT(AccountsDataStoreTypeRef()), null),
            bindViewModel.dkodein.Instance(TT(AnalyticsReporterTypeRef()), null)
        )

}
