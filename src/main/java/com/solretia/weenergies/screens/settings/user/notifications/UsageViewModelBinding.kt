/*
 * Builds a NotificationUsageViewModel by resolving each of its six constructor dependencies from
 * the receiver's Kodein container, using the Usage type-reference subclasses as tokens.
 */
package com.solretia.weenergies.screens.settings.user.notifications

import org.kodein.di.DKodeinAware
import org.kodein.di.TT

internal object UsageViewModelBinding : (DKodeinAware) -> NotificationUsageViewModel {

    override fun invoke(bindViewModel: DKodeinAware): NotificationUsageViewModel {
        // Arguments are positional and must match the constructor's parameter order; the null tag
        // selects untagged bindings.
        return NotificationUsageViewModel(
            bindViewModel.dkodein.Instance(TT(UsageAccountsDataStoreType()), null),
            bindViewModel.dkodein.Instance(TT(UsageLoadingSpinnerViewModelType()), null),
            bindViewModel.dkodein.Instance(TT(UsageContactMethodsDataStoreType()), null),
            bindViewModel.dkodein.Instance(TT(UsageUserSettingsType()), null),
            bindViewModel.dkodein.Instance(TT(UsagePushDataStoreType()), null),
            bindViewModel.dkodein.Instance(TT(UsageAnalyticsReporterType()), null)
        )
    }
}
