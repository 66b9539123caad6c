/*
 * Factory function object: each call constructs a new StormModeViewModel and fills all nine
 * constructor parameters by lookups on the given DKodeinAware's dkodein.
 */
package com.solretia.weenergies.screens.dashboard

import com.solretia.weenergies.datastore.BillsDataStoreWithSelection
import com.solretia.weenergies.datastore.OutageDataStore
import com.solretia.weenergies.datastore.PaymentArrangementDataStore
import com.solretia.weenergies.datastore.TransactionDataStore
import com.solretia.weenergies.logging.analytics.AnalyticsReporter
import com.solretia.weenergies.screens.stormmode.StormModeViewModel
import com.solretia.weenergies.service.RemoteConfigService
import com.solretia.weenergies.settings.UserSettings
import com.solretia.weenergies.utils.DateProvider
import com.solretia.weenergies.utils.LoadingSpinnerViewModel
import org.kodein.di.DKodeinAware
import org.kodein.di.generic.instance

// Builds the StormModeViewModel from the dependencies bound in the activity's Kodein container.
internal object StormModeViewModelBinding : (DKodeinAware) -> StormModeViewModel {
    /**
     * Arguments are positional, so their order has to follow the StormModeViewModel constructor.
     * Each instance<T>() lookup is resolved by type at the moment invoke runs, so a type with no
     * binding makes this call throw.
     */
    override fun invoke(kodeinAware: DKodeinAware): StormModeViewModel =
        StormModeViewModel(
            kodeinAware.dkodein.instance<RemoteConfigService>(),
            kodeinAware.dkodein.instance<UserSettings>(),
            kodeinAware.dkodein.instance<OutageDataStore>(),
            kodeinAware.dkodein.instance<AnalyticsReporter>(),
            kodeinAware.dkodein.instance<DateProvider>(),
            kodeinAware.dkodein.instance<BillsDataStoreWithSelection>(),
            kodeinAware.dkodein.instance<TransactionDataStore>(),
            kodeinAware.dkodein.instance<LoadingSpinnerViewModel>(),
            kodeinAware.dkodein.instance<PaymentArrangementDataStore>()
        )
}
