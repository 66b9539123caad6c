/*
 * Captures the UserSettings type for the auto-enroll provider's fourth constructor argument
 * lookup.
 */
package com.solretia.weenergies.screens.onboarding

import com.solretia.weenergies.settings.UserSettings
import org.kodein.di.TypeReference

@Suppress("PrivatePropertyName")
internal class OnboardingPaperFreeAutoEnrollViewModelUserSettingsTypeRef : TypeReference<UserSettings>()
