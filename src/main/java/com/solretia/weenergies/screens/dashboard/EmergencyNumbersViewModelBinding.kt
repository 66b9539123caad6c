/*
 * Builds an EmergencyNumbersViewModel from three untagged Kodein lookups, one of which resolves a
 * DashboardViewModel instance.
 */
package com.solretia.weenergies.screens.dashboard

import com.solretia.weenergies.screens.outages.EmergencyNumbersViewModel

import org.kodein.di.DKodeinAware
import org.kodein.di.TT

internal object EmergencyNumbersViewModelBinding : (DKodeinAware) -> EmergencyNumbersViewModel {
    /**
     * The argument order must match the constructor's positional parameters.
     */
    override fun invoke(diAware: DKodeinAware): EmergencyNumbersViewModel =
        EmergencyNumbersViewModel(
            diAware.dkodein.Instance(TT(AccountsDataStoreReference()), null),
            diAware.dkodein.Instance(TT(LoadingSpinnerViewModelReference()), null),
            diAware.dkodein.Instance(TT(DashboardViewModelReference()), null)
        )
}
