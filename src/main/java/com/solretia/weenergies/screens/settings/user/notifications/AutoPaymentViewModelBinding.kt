/*
 * Builds a NotificationAutoPaymentViewModel by resolving each of its six constructor dependencies
 * from the receiver's Kodein container. The AutoPayment type-reference subclasses serve as tokens,
 * so each generic type stays known at runtime.
 */
package com.solretia.weenergies.screens.settings.user.notifications

import org.kodein.di.DKodeinAware
import org.kodein.di.TT

internal object AutoPaymentViewModelBinding : (DKodeinAware) -> NotificationAutoPaymentViewModel {

    override fun invoke(bindViewModel: DKodeinAware): NotificationAutoPaymentViewModel {
        // Arguments are positional, so their order must match the constructor's parameters; the
        // null tag selects each type's untagged binding.
        return NotificationAutoPaymentViewModel(
            bindViewModel.dkodein.Instance(TT(AutoPaymentAccountsDataStoreType()), null),
            bindViewModel.dkodein.Instance(TT(AutoPaymentLoadingSpinnerViewModelType()), null),
            bindViewModel.dkodein.Instance(TT(AutoPaymentContactMethodsDataStoreType()), null),
            bindViewModel.dkodein.Instance(TT(AutoPaymentUserSettingsType()), null),
            bindViewModel.dkodein.Instance(TT(AutoPaymentPushDataStoreType()), null),
            bindViewModel.dkodein.Instance(TT(AutoPaymentAnalyticsReporterType()), null)
        )
    }
}
