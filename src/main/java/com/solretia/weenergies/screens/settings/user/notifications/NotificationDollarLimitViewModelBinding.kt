/*
 * Builds a NotificationDollarLimitViewModel from the Kodein container of whichever DKodeinAware
 * host invokes it, fetching all six dependencies by type through the Fifth reference tokens.
 */
package com.solretia.weenergies.screens.settings.user.notifications

import org.kodein.di.DKodeinAware
import org.kodein.di.TT

object NotificationDollarLimitViewModelBinding : (DKodeinAware) -> NotificationDollarLimitViewModel {
    override fun invoke(bindViewModel: DKodeinAware): NotificationDollarLimitViewModel {
        // Arguments are resolved in constructor order with a null tag, so only untagged bindings
        // match, and a missing one throws here.
        return NotificationDollarLimitViewModel(
            bindViewModel.dkodein.Instance(TT(FifthAccountsDataStoreRef()), null),
            bindViewModel.dkodein.Instance(TT(FifthLoadingSpinnerViewModelRef()), null),
            bindViewModel.dkodein.Instance(TT(FifthContactMethodsDataStoreRef()), null),
            bindViewModel.dkodein.Instance(TT(FifthUserSettingsRef()), null),
            bindViewModel.dkodein.Instance(TT(FifthPushDataStoreRef()), null),
            bindViewModel.dkodein.Instance(TT(FifthAnalyticsReporterRef()), null)
        )
    }
}
