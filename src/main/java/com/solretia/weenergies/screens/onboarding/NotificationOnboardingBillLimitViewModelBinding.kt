/*
 * Builds the bill-limit onboarding view model by resolving the accounts store, user settings,
 * analytics reporter and loading spinner from the caller's container, in that order.
 */
package com.solretia.weenergies.screens.onboarding

import com.solretia.weenergies.screens.onboarding.notifications.NotificationOnboardingBillLimitViewModel
import org.kodein.di.DKodeinAware
import org.kodein.di.TT

internal object NotificationOnboardingBillLimitViewModelBinding :
    (DKodeinAware) -> NotificationOnboardingBillLimitViewModel {
  override fun invoke(bindViewModel: DKodeinAware): NotificationOnboardingBillLimitViewModel =
      NotificationOnboardingBillLimitViewModel(
          bindViewModel.dkodein.Instance(TT(AccountsDataStoreTypeReference())),
          bindViewModel.dkodein.Instance(TT(UserSettingsTypeReference())),
          bindViewModel.dkodein.Instance(TT(AnalyticsReporterTypeReference())),
          bindViewModel.dkodein.Instance(TT(LoadingSpinnerViewModelTypeReference()))
      )
}
