/*
 * Builds the notification-onboarding start view model from the accounts store, profile store,
 * remote config service and user settings, each fetched from the caller's container.
 */
package com.solretia.weenergies.screens.onboarding

import com.solretia.weenergies.screens.onboarding.notifications.NotificationOnboardingStartViewModel
import org.kodein.di.DKodeinAware
import org.kodein.di.TT

internal object NotificationOnboardingStartViewModelBinding :
    (DKodeinAware) -> NotificationOnboardingStartViewModel {
  override fun invoke(bindViewModel: DKodeinAware): NotificationOnboardingStartViewModel =
      NotificationOnboardingStartViewModel(
          bindViewModel.dkodein.Instance(TT(AccountsDataStoreTypeReference())),
          bindViewModel.dkodein.Instance(TT(ProfileDataStoreTypeReference())),
          bindViewModel.dkodein.Instance(TT(RemoteConfigServiceTypeReference())),
          bindViewModel.dkodein.Instance(TT(UserSettingsTypeReference()))
      )
}
