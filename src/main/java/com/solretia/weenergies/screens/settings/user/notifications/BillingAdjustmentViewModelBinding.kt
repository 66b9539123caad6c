/*
 * Builds a NotificationBillingAdjustmentViewModel by resolving each of its six constructor
 * dependencies from the receiver's Kodein container. Tokens come from the BillingAdjustment
 * type-reference subclasses, which keep each generic type known at runtime.
 */
package com.solretia.weenergies.screens.settings.user.notifications

import org.kodein.di.DKodeinAware
import org.kodein.di.TT

internal object BillingAdjustmentViewModelBinding : (DKodeinAware) -> NotificationBillingAdjustmentViewModel {

    override fun invoke(bindViewModel: DKodeinAware): NotificationBillingAdjustmentViewModel {
        // The order of the arguments must follow the constructor's parameter order; a null tag
        // asks for each type's untagged binding.
        return NotificationBillingAdjustmentViewModel(
            bindViewModel.dkodein.Instance(TT(BillingAdjustmentAccountsDataStoreType()), null),
            bindViewModel.dkodein.Instance(TT(BillingAdjustmentLoadingSpinnerViewModelType()), null),
            bindViewModel.dkodein.Instance(TT(BillingAdjustmentContactMethodsDataStoreType()), null),
            bindViewModel.dkodein.Instance(TT(BillingAdjustmentUserSettingsType()), null),
            bindViewModel.dkodein.Instance(TT(BillingAdjustmentPushDataStoreType()), null),
            bindViewModel.dkodein.Instance(TT(BillingAdjustmentAnalyticsReporterType()), null)
        )
    }
}
