package com.solretia.weenergies.screens.settings.user.notifications

import org.kodein.di.DKodeinAware
import org.kodein.di.TT

/**
 * Called with a DKodeinAware, this builds a fresh NotificationDollarLimitViewModel on every
 * invoke.
 */
object NotificationDollarLimitViewModelBinding : (DKodeinAware) -> NotificationDollarLimitViewModel {
    override fun invoke(bindViewModel: DKodeinAware): NotificationDollarLimitViewModel {
        // These are six untagged lookups passed by position in constructor order. Instance throws
        // when a type has no binding.
        return NotificationDollarLimitViewModel(
            bindViewModel.dkodein.Instance(TT(DollarLimitAccountsDataStoreRef()), null),
            bindViewModel.dkodein.Instance(TT(DollarLimitLoadingSpinnerViewModelRef()), null),
            bindViewModel.dkodein.Instance(TT(DollarLimitContactMethodsDataStoreRef()), null),
            bindViewModel.dkodein.Instance(TT(DollarLimitUserSettingsRef()), null),
            bindViewModel.dkodein.Instance(TT(DollarLimitPushDataStoreRef()), null),
            bindViewModel.dkodein.Instance(TT(DollarLimitAnalyticsReporterRef()), null)
        )
    }
}
