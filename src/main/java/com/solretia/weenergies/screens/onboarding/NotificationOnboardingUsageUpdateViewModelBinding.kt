/*
 * Builds the usage-update onboarding view model with the same four dependencies, in the same
 * order, as the bill-limit one.
 */
package com.solretia.weenergies.screens.onboarding

import com.solretia.weenergies.screens.onboarding.notifications.NotificationOnboardingUsageUpdateViewModel
import org.kodein.di.DKodeinAware
import org.kodein.di.TT

internal object NotificationOnboardingUsageUpdateViewModelBinding :
    (DKodeinAware) -> NotificationOnboardingUsageUpdateViewModel {
  override fun invoke(bindViewModel: DKodeinAware): NotificationOnboardingUsageUpdateViewModel =
      NotificationOnboardingUsageUpdateViewModel(
          bindViewModel.dkodein.Instance(TT(AccountsDataStoreTypeReference())),
          bindViewModel.dkodein.Instance(TT(UserSettingsTypeReference())),
          bindViewModel.dkodein.Instance(TT(AnalyticsReporterTypeReference())),
          bindViewModel.dkodein.Instance(TT(LoadingSpinnerViewModelTypeReference()))
      )
}
