/*
 * Builds an OnboardingPaperFreeAutoEnrollViewModel by resolving four dependencies from the
 * caller's DKodeinAware container, each keyed by its own TypeRef class from this package.
 */
package com.solretia.weenergies.screens.onboarding

import com.solretia.weenergies.datastore.AccountsDataStore
import com.solretia.weenergies.logging.analytics.AnalyticsReporter
import com.solretia.weenergies.screens.onboarding.notifications.OnboardingPaperFreeAutoEnrollViewModel
import com.solretia.weenergies.settings.UserSettings
import com.solretia.weenergies.utils.LoadingSpinnerViewModel
import org.kodein.di.DKodeinAware
import org.kodein.di.TT

@Suppress("PrivatePropertyName")
internal object OnboardingPaperFreeAutoEnrollViewModelProvider : (DKodeinAware) -> OnboardingPaperFreeAutoEnrollViewModel {
    /**
     * The explicit null tag selects untagged bindings, and arguments resolve left to right, so a
     * missing AccountsDataStore binding fails before the other three are looked up.
     */
    override fun invoke(bindViewModel: DKodeinAware) = OnboardingPaperFreeAutoEnrollViewModel(
        bindViewModel.dkodein.Instance<AccountsDataStore>(TT(OnboardingPaperFreeAutoEnrollViewModelAccountsDataStoreTypeRef()), null),
        bindViewModel.dkodein.Instance<AnalyticsReporter>(TT(OnboardingPaperFreeAutoEnrollViewModelAnalyticsReporterTypeRef()), null),
        bindViewModel.dkodein.Instance<LoadingSpinnerViewModel>(TT(OnboardingPaperFreeAutoEnrollViewModelLoadingSpinnerViewModelTypeRef()), null),
        bindViewModel.dkodein.Instance<UserSettings>(TT(OnboardingPaperFreeAutoEnrollViewModelUserSettingsTypeRef()), null)
    )
}
