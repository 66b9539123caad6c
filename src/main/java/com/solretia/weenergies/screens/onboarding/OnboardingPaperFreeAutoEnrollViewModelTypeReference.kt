/*
 * Subclassing TypeReference keeps the OnboardingPaperFreeAutoEnrollViewModel type argument, a
 * concrete generic type, available at runtime.
 */
package com.solretia.weenergies.screens.onboarding

import com.solretia.weenergies.screens.onboarding.notifications.OnboardingPaperFreeAutoEnrollViewModel
import org.kodein.di.TypeReference

class OnboardingPaperFreeAutoEnrollViewModelTypeReference :
    TypeReference<OnboardingPaperFreeAutoEnrollViewModel>()
