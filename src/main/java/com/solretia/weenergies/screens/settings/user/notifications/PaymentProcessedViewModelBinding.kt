/*
 * Builds a NotificationPaymentProcessedViewModel by resolving each of its six constructor
 * dependencies from the receiver's Kodein container. Tokens come from the PaymentProcessed
 * type-reference subclasses, which keep each generic type known at runtime.
 */
package com.solretia.weenergies.screens.settings.user.notifications

import org.kodein.di.DKodeinAware
import org.kodein.di.TT

internal object PaymentProcessedViewModelBinding : (DKodeinAware) -> NotificationPaymentProcessedViewModel {

    override fun invoke(bindViewModel: DKodeinAware): NotificationPaymentProcessedViewModel {
        // The order of the arguments must follow the constructor's parameter order; a null tag
        // asks for each type's untagged binding.
        return NotificationPaymentProcessedViewModel(
            bindViewModel.dkodein.Instance(TT(PaymentProcessedAccountsDataStoreType()), null),
            bindViewModel.dkodein.Instance(TT(PaymentProcessedLoadingSpinnerViewModelType()), null),
            bindViewModel.dkodein.Instance(TT(PaymentProcessedContactMethodsDataStoreType()), null),
            bindViewModel.dkodein.Instance(TT(PaymentProcessedUserSettingsType()), null),
            bindViewModel.dkodein.Instance(TT(PaymentProcessedPushDataStoreType()), null),
            bindViewModel.dkodein.Instance(TT(PaymentProcessedAnalyticsReporterType()), null)
        )
    }
}
