/*
 * Builds a NotificationBillDueViewModel from the Kodein container of whichever DKodeinAware host
 * invokes it, fetching each of the six dependencies by type through the BillDue reference tokens.
 */
package com.solretia.weenergies.screens.settings.user.notifications

import org.kodein.di.DKodeinAware
import org.kodein.di.TT

object NotificationBillDueViewModelBinding : (DKodeinAware) -> NotificationBillDueViewModel {
    override fun invoke(bindViewModel: DKodeinAware): NotificationBillDueViewModel {
        // Arguments are resolved in constructor order with a null tag, so only untagged bindings
        // match, and a missing one throws here.
        return NotificationBillDueViewModel(
            bindViewModel.dkodein.Instance(TT(BillDueAccountsDataStoreRef()), null),
            bindViewModel.dkodein.Instance(TT(BillDueLoadingSpinnerViewModelRef()), null),
            bindViewModel.dkodein.Instance(TT(BillDueContactMethodsDataStoreRef()), null),
            bindViewModel.dkodein.Instance(TT(BillDueUserSettingsRef()), null),
            bindViewModel.dkodein.Instance(TT(BillDuePushDataStoreRef()), null),
            bindViewModel.dkodein.Instance(TT(BillDueAnalyticsReporterRef()), null)
        )
    }
}
