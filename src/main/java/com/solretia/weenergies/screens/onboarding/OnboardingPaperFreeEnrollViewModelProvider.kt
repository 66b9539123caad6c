/*
 * Builds an OnboardingPaperFreeEnrollViewModel from three untagged dependencies resolved from the
 * caller's DKodeinAware container, matching the auto-enroll provider without its UserSettings
 * argument.
 */
package com.solretia.weenergies.screens.onboarding

import com.solretia.weenergies.datastore.AccountsDataStore
import com.solretia.weenergies.logging.analytics.AnalyticsReporter
import com.solretia.weenergies.screens.onboarding.notifications.OnboardingPaperFreeEnrollViewModel
import com.solretia.weenergies.utils.LoadingSpinnerViewModel
import org.kodein.di.DKodeinAware
import org.kodein.di.TT

@Suppress("PrivatePropertyName")
internal object OnboardingPaperFreeEnrollViewModelProvider : (DKodeinAware) -> OnboardingPaperFreeEnrollViewModel {
    /**
     * Each TypeRef is instantiated per call only to yield a type token, and a new view model is
     * returned every time, unlike the ViewModelProvider-backed binding class.
     */
    override fun invoke(bindViewModel: DKodeinAware) = OnboardingPaperFreeEnrollViewModel(
        bindViewModel.dkodein.Instance<AccountsDataStore>(TT(OnboardingPaperFreeEnrollViewModelAccountsDataStoreTypeRef()), null),
        bindViewModel.dkodein.Instance<AnalyticsReporter>(TT(OnboardingPaperFreeEnrollViewModelAnalyticsReporterTypeRef()), null),
        bindViewModel.dkodein.Instance<LoadingSpinnerViewModel>(TT(OnboardingPaperFreeEnrollViewModelLoadingSpinnerViewModelTypeRef()), null)
    )
}
