/*
 * Captures the AnalyticsReporter type for the auto-enroll provider's second constructor argument
 * lookup in Kodein.
 */
package com.solretia.weenergies.screens.onboarding

import com.solretia.weenergies.logging.analytics.AnalyticsReporter
import org.kodein.di.TypeReference

@Suppress("PrivatePropertyName")
internal class OnboardingPaperFreeAutoEnrollViewModelAnalyticsReporterTypeRef : TypeReference<AnalyticsReporter>()
