/*
 * Builds a new OutageCardViewModel on each invocation by resolving all seven of its collaborators,
 * including DashboardViewModel and three data stores, from the Kodein container that the caller
 * passes in.
 */
package com.solretia.weenergies.screens.dashboard

import com.solretia.weenergies.datastore.AccountsDataStore
import com.solretia.weenergies.datastore.OutageDataStore
import com.solretia.weenergies.datastore.PushDataStore
import com.solretia.weenergies.logging.analytics.AnalyticsReporter
import com.solretia.weenergies.screens.overview.OutageCardViewModel
import com.solretia.weenergies.utils.DateProvider
import com.solretia.weenergies.utils.LoadingSpinnerViewModel
import org.kodein.di.DKodeinAware
import org.kodein.di.generic.instance

internal object OutageCardBinding : (DKodeinAware) -> OutageCardViewModel {
    override fun invoke(bindViewModel: DKodeinAware): OutageCardViewModel {
        // Arguments are positional, so this order must match OutageCardViewModel's constructor,
        // and each requested type needs a binding in that container for resolution to succeed.
        return OutageCardViewModel(bindViewModel.dkodein.instance<OutageDataStore>(), bindViewModel.dkodein.instance<DashboardViewModel>(), bindViewModel.dkodein.instance<AccountsDataStore>(), bindViewModel.dkodein.instance<LoadingSpinnerViewModel>(), bindViewModel.dkodein.instance<DateProvider>(), bindViewModel.dkodein.instance<PushDataStore>(), bindViewModel.dkodein.instance<AnalyticsReporter>())
    }
}
