/*
 * Builds a NotificationOnboardingGeneralViewModel from a Kodein-aware source, fetching each of its
 * four dependencies by type with instance<T>() and passing them straight to the constructor.
 */
package com.solretia.weenergies.screens.onboarding

import com.solretia.weenergies.datastore.AccountsDataStore
import com.solretia.weenergies.logging.analytics.AnalyticsReporter
import com.solretia.weenergies.screens.onboarding.notifications.NotificationOnboardingGeneralViewModel
import com.solretia.weenergies.settings.UserSettings
import com.solretia.weenergies.utils.LoadingSpinnerViewModel

import org.kodein.di.DKodeinAware
import org.kodein.di.generic.instance

internal object NotificationOnboardingGeneralViewModelFactory : (DKodeinAware) -> NotificationOnboardingGeneralViewModel {
    /**
     * Arguments follow the constructor order: settings, accounts store, analytics and then the
     * spinner. A missing binding makes the lookup fail.
     */
    override fun invoke(
        bindViewModel: DKodeinAware
    ): NotificationOnboardingGeneralViewModel = NotificationOnboardingGeneralViewModel(
        bindViewModel.instance<UserSettings>(),
        bindViewModel.instance<AccountsDataStore>(),
        bindViewModel.instance<AnalyticsReporter>(),
        bindViewModel.instance<LoadingSpinnerViewModel>()
    )
}
