/*
 * Captures AnalyticsReporter as a runtime type token for untagged container lookups.
 */
package com.solretia.weenergies.screens.settings.user.notifications

import com.solretia.weenergies.logging.analytics.AnalyticsReporter
import org.kodein.di.TypeReference

internal class NineAnalyticsReporterType : TypeReference<AnalyticsReporter>()
