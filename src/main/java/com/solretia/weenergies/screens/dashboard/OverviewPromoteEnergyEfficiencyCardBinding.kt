/*
 * Builds an OverviewPromoteEnergyEfficiencyCardViewModel from a Kodein container; because the
 * object has a function type, it can be passed straight to code that takes a
 * container-to-view-model function.
 */
package com.solretia.weenergies.screens.dashboard

import com.solretia.weenergies.datastore.AccountsDataStore
import com.solretia.weenergies.datastore.EnergyEfficiencyCardDataStore
import com.solretia.weenergies.logging.analytics.AnalyticsReporter
import com.solretia.weenergies.screens.overview.OverviewPromoteEnergyEfficiencyCardViewModel
import org.kodein.di.DKodeinAware
import org.kodein.di.generic.instance

internal object OverviewPromoteEnergyEfficiencyCardBinding :
    (DKodeinAware) -> OverviewPromoteEnergyEfficiencyCardViewModel {
    /**
     * The analytics reporter comes first here, unlike in the payment options and service
     * appointments bindings, to match this constructor's order.
     */
    override fun invoke(bindViewModel: DKodeinAware): OverviewPromoteEnergyEfficiencyCardViewModel =
        OverviewPromoteEnergyEfficiencyCardViewModel(
            bindViewModel.instance<AnalyticsReporter>(),
            bindViewModel.instance<EnergyEfficiencyCardDataStore>(),
            bindViewModel.instance<AccountsDataStore>()
        )
}
