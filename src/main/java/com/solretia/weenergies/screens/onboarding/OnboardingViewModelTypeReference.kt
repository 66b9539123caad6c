/*
 * Subclassing TypeReference keeps the OnboardingViewModel type argument available at runtime.
 */
package com.solretia.weenergies.screens.onboarding

import org.kodein.di.TypeReference

class OnboardingViewModelTypeReference : TypeReference<OnboardingViewModel>()
