/*
 * Subclassing TypeReference keeps the OnboardingPaperFreeEnrollViewModel type argument, a concrete
 * generic type, available at runtime.
 */
package com.solretia.weenergies.screens.onboarding

import com.solretia.weenergies.screens.onboarding.notifications.OnboardingPaperFreeEnrollViewModel
import org.kodein.di.TypeReference

class OnboardingPaperFreeEnrollViewModelTypeReference :
    TypeReference<OnboardingPaperFreeEnrollViewModel>()
