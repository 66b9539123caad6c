/*
 * Factory object that builds the outage-alerts onboarding view model from a container, resolving
 * only UserSettings.
 */
package com.solretia.weenergies.screens.onboarding

import com.solretia.weenergies.screens.onboarding.notifications.NotificationOnBoardingOutageAlertsViewModel
import org.kodein.di.DKodeinAware
import org.kodein.di.TT

/**
 * As a function-typed object, it can replace a container-to-view-model lambda.
 */
internal object NotificationOnBoardingOutageAlertsViewModelBinding :
    (DKodeinAware) -> NotificationOnBoardingOutageAlertsViewModel {
  override fun invoke(bindViewModel: DKodeinAware): NotificationOnBoardingOutageAlertsViewModel =
      NotificationOnBoardingOutageAlertsViewModel(
          bindViewModel.dkodein.Instance(TT(UserSettingsTypeReference())),
      )
}
