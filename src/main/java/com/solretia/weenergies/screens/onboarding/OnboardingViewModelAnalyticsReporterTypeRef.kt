/*
 * Captures the AnalyticsReporter type for the onboarding provider's seventh constructor argument.
 */
package com.solretia.weenergies.screens.onboarding

import com.solretia.weenergies.logging.analytics.AnalyticsReporter
import org.kodein.di.TypeReference

@Suppress("PrivatePropertyName")
internal class OnboardingViewModelAnalyticsReporterTypeRef : TypeReference<AnalyticsReporter>()
