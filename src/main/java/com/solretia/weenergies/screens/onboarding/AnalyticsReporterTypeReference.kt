/*
 * Type token capturing AnalyticsReporter so Kodein lookups keep the full type.
 */
package com.solretia.weenergies.screens.onboarding

import com.solretia.weenergies.logging.analytics.AnalyticsReporter
import org.kodein.di.TypeReference

internal class AnalyticsReporterTypeReference : TypeReference<AnalyticsReporter>()
