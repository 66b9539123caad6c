/*
 * Subclassing TypeReference keeps the NotificationOnboardingStartViewModel type argument, a
 * concrete generic type, available at runtime.
 */
package com.solretia.weenergies.screens.onboarding

import com.solretia.weenergies.screens.onboarding.notifications.NotificationOnboardingStartViewModel
import org.kodein.di.TypeReference

class NotificationOnboardingStartViewModelTypeReference :
    TypeReference<NotificationOnboardingStartViewModel>()
