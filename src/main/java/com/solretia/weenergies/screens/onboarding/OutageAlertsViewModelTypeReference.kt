/*
 * Captures the full NotificationOnBoardingOutageAlertsViewModel type as a Kodein TypeReference for
 * lookups by generic type.
 */
package com.solretia.weenergies.screens.onboarding

import com.solretia.weenergies.screens.onboarding.notifications.NotificationOnBoardingOutageAlertsViewModel

import org.kodein.di.TypeReference

class OutageAlertsViewModelTypeReference : TypeReference<NotificationOnBoardingOutageAlertsViewModel>()
