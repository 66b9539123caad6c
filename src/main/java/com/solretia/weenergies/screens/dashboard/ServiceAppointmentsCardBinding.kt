/*
 * Factory object that maps a Kodein container to a ServiceAppointmentsCardViewModel, built from
 * the appointments card store, the accounts store and the analytics reporter, each looked up by
 * type.
 */
package com.solretia.weenergies.screens.dashboard

import com.solretia.weenergies.datastore.AccountsDataStore
import com.solretia.weenergies.datastore.ServiceAppointmentsCardDataStore
import com.solretia.weenergies.logging.analytics.AnalyticsReporter
import com.solretia.weenergies.screens.overview.ServiceAppointmentsCardViewModel
import org.kodein.di.DKodeinAware
import org.kodein.di.generic.instance

internal object ServiceAppointmentsCardBinding : (DKodeinAware) -> ServiceAppointmentsCardViewModel {
    /**
     * Each call gives a new view model; the function itself keeps no state between calls.
     */
    override fun invoke(bindViewModel: DKodeinAware): ServiceAppointmentsCardViewModel =
        ServiceAppointmentsCardViewModel(
            bindViewModel.instance<ServiceAppointmentsCardDataStore>(),
            bindViewModel.instance<AccountsDataStore>(),
            bindViewModel.instance<AnalyticsReporter>()
        )
}
