/*
 * Captures AnalyticsReporter as a runtime-readable generic supertype for Kodein type lookups.
 */
package com.solretia.weenergies.screens.dashboard

import com.solretia.weenergies.logging.analytics.AnalyticsReporter
import org.kodein.di.TypeReference

class AnalyticsReporterTypeReference: TypeReference<AnalyticsReporter>()
