/*
 * Captures the LoadingSpinnerViewModel type for the auto-enroll provider's third constructor
 * argument lookup in Kodein.
 */
package com.solretia.weenergies.screens.onboarding

import com.solretia.weenergies.utils.LoadingSpinnerViewModel
import org.kodein.di.TypeReference

@Suppress("PrivatePropertyName")
internal class OnboardingPaperFreeAutoEnrollViewModelLoadingSpinnerViewModelTypeRef : TypeReference<LoadingSpinnerViewModel>()
