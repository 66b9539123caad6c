/*
 * Builds an OnboardingViewModel from eight dependencies resolved out of the caller's DKodeinAware
 * container, each through its own TypeRef class in this package. Seven lookups pass a null tag,
 * and only the Boolean uses a tag.
 */
package com.solretia.weenergies.screens.onboarding

import com.solretia.weenergies.datastore.AccountsDataStore
import com.solretia.weenergies.datastore.PushDataStore
import com.solretia.weenergies.logging.analytics.AnalyticsReporter
import com.solretia.weenergies.screens.onboarding.addaccount.AccountSetupViewModel
import com.solretia.weenergies.service.RemoteConfigService
import com.solretia.weenergies.settings.UserSettings
import com.solretia.weenergies.utils.LoadingSpinnerViewModel
import org.kodein.di.DKodeinAware
import org.kodein.di.TT

@Suppress("PrivatePropertyName")
internal object OnboardingViewModelProvider : (DKodeinAware) -> OnboardingViewModel {
    /**
     * The Boolean must be bound under "override_add_account", the same type and tag
     * AccountNicknameViewModelBinding asks for, so both view models read one binding. An
     * AccountSetupViewModel is injected too, so its binding must resolve before this view model
     * can be built.
     */
    override fun invoke(bindViewModel: DKodeinAware) = OnboardingViewModel(
        bindViewModel.dkodein.Instance<AccountsDataStore>(TT(OnboardingViewModelAccountsDataStoreTypeRef()), null),
        bindViewModel.dkodein.Instance<PushDataStore>(TT(OnboardingViewModelPushDataStoreTypeRef()), null),
        bindViewModel.dkodein.Instance<AccountSetupViewModel>(TT(OnboardingViewModelAccountSetupViewModelTypeRef()), null),
        bindViewModel.dkodein.Instance<LoadingSpinnerViewModel>(TT(OnboardingViewModelLoadingSpinnerViewModelTypeRef()), null),
        bindViewModel.dkodein.Instance<UserSettings>(TT(OnboardingViewModelUserSettingsTypeRef()), null),
        bindViewModel.dkodein.Instance<RemoteConfigService>(TT(OnboardingViewModelRemoteConfigServiceTypeRef()), null),
        bindViewModel.dkodein.Instance<AnalyticsReporter>(TT(OnboardingViewModelAnalyticsReporterTypeRef()), null),
        bindViewModel.dkodein.Instance<Boolean>(TT(OnboardingViewModelAddAccountOverrideTypeRef()), "override_add_account")
    )
}
