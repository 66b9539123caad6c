/*
 * Captures the full NotificationOnboardingGeneralViewModel type as a Kodein TypeReference for
 * lookups by type.
 */
package com.solretia.weenergies.screens.onboarding

import com.solretia.weenergies.screens.onboarding.notifications.NotificationOnboardingGeneralViewModel

import org.kodein.di.TypeReference

class GeneralViewModelTypeReference : TypeReference<NotificationOnboardingGeneralViewModel>()
