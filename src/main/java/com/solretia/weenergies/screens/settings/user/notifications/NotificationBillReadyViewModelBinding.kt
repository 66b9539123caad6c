/*
 * Builds a NotificationBillReadyViewModel from the Kodein container of whichever DKodeinAware host
 * invokes it, fetching each of the six dependencies by type through the BillReady reference
 * tokens.
 */
package com.solretia.weenergies.screens.settings.user.notifications

import org.kodein.di.DKodeinAware
import org.kodein.di.TT

object NotificationBillReadyViewModelBinding : (DKodeinAware) -> NotificationBillReadyViewModel {
    override fun invoke(bindViewModel: DKodeinAware): NotificationBillReadyViewModel {
        // Arguments are resolved in constructor order with a null tag, so only untagged bindings
        // match, and a missing one throws here.
        return NotificationBillReadyViewModel(
            bindViewModel.dkodein.Instance(TT(BillReadyAccountsDataStoreRef()), null),
            bindViewModel.dkodein.Instance(TT(BillReadyLoadingSpinnerViewModelRef()), null),
            bindViewModel.dkodein.Instance(TT(BillReadyContactMethodsDataStoreRef()), null),
            bindViewModel.dkodein.Instance(TT(BillReadyUserSettingsRef()), null),
            bindViewModel.dkodein.Instance(TT(BillReadyPushDataStoreRef()), null),
            bindViewModel.dkodein.Instance(TT(BillReadyAnalyticsReporterRef()), null)
        )
    }
}
