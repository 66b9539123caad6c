/*
 * Captures the LoadingSpinnerViewModel type for the onboarding provider's fourth constructor
 * argument.
 */
package com.solretia.weenergies.screens.onboarding

import com.solretia.weenergies.utils.LoadingSpinnerViewModel
import org.kodein.di.TypeReference

@Suppress("PrivatePropertyName")
internal class OnboardingViewModelLoadingSpinnerViewModelTypeRef : TypeReference<LoadingSpinnerViewModel>()
