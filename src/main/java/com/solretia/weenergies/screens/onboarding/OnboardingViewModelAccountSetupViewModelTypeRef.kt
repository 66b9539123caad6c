/*
 * Captures the AccountSetupViewModel type so the onboarding provider can resolve it from Kodein.
 */
package com.solretia.weenergies.screens.onboarding

import com.solretia.weenergies.screens.onboarding.addaccount.AccountSetupViewModel
import org.kodein.di.TypeReference

@Suppress("PrivatePropertyName")
internal class OnboardingViewModelAccountSetupViewModelTypeRef : TypeReference<AccountSetupViewModel>()
