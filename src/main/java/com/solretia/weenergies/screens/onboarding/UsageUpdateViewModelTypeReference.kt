/*
 * Captures the full NotificationOnboardingUsageUpdateViewModel type as a Kodein TypeReference for
 * lookups by type.
 */
package com.solretia.weenergies.screens.onboarding

import com.solretia.weenergies.screens.onboarding.notifications.NotificationOnboardingUsageUpdateViewModel

import org.kodein.di.TypeReference

class UsageUpdateViewModelTypeReference : TypeReference<NotificationOnboardingUsageUpdateViewModel>()
