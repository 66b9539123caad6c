/*
 * Captures the full NotificationOnboardingBillLimitViewModel type as a Kodein TypeReference for
 * lookups by type.
 */
package com.solretia.weenergies.screens.onboarding

import com.solretia.weenergies.screens.onboarding.notifications.NotificationOnboardingBillLimitViewModel

import org.kodein.di.TypeReference

class BillLimitViewModelTypeReference :  TypeReference<NotificationOnboardingBillLimitViewModel>()
