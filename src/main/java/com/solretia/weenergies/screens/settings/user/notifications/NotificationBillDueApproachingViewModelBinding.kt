/*
 * Builds a NotificationBillDueApproachingViewModel from the Kodein container of whichever
 * DKodeinAware host invokes it. Each of its six constructor arguments is fetched by type, through
 * the matching BillDueApproaching reference token.
 */
package com.solretia.weenergies.screens.settings.user.notifications

import org.kodein.di.DKodeinAware
import org.kodein.di.TT

/**
 * Being a function object, it can be passed wherever a factory from DKodeinAware to this view
 * model is expected.
 */
object NotificationBillDueApproachingViewModelBinding : (DKodeinAware) -> NotificationBillDueApproachingViewModel {
    override fun invoke(bindViewModel: DKodeinAware): NotificationBillDueApproachingViewModel {
        // The null tag matches only untagged bindings, and Kodein throws at this call if a type
        // has none.
        return NotificationBillDueApproachingViewModel(
            bindViewModel.dkodein.Instance(TT(BillDueApproachingAccountsDataStoreRef()), null),
            bindViewModel.dkodein.Instance(TT(BillDueApproachingLoadingSpinnerViewModelRef()), null),
            bindViewModel.dkodein.Instance(TT(BillDueApproachingContactMethodsDataStoreRef()), null),
            bindViewModel.dkodein.Instance(TT(BillDueApproachingUserSettingsRef()), null),
            bindViewModel.dkodein.Instance(TT(BillDueApproachingPushDataStoreRef()), null),
            bindViewModel.dkodein.Instance(TT(BillDueApproachingAnalyticsReporterRef()), null)
        )
    }
}
