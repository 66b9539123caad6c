/*
 * Captures the OnboardingPaperFreeEnrollViewModel type at runtime as a Kodein type token source
 * for binding and lookup.
 */
package com.solretia.weenergies.screens.onboarding

import com.solretia.weenergies.screens.onboarding.notifications.OnboardingPaperFreeEnrollViewModel
import org.kodein.di.TypeReference

@Suppress("PrivatePropertyName")
internal class OnboardingPaperFreeEnrollViewModelTypeRef : TypeReference<OnboardingPaperFreeEnrollViewModel>()
