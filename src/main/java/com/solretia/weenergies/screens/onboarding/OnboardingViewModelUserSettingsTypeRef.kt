/*
 * Captures the UserSettings type for the onboarding provider's fifth constructor argument.
 */
package com.solretia.weenergies.screens.onboarding

import com.solretia.weenergies.settings.UserSettings
import org.kodein.di.TypeReference

@Suppress("PrivatePropertyName")
internal class OnboardingViewModelUserSettingsTypeRef : TypeReference<UserSettings>()
