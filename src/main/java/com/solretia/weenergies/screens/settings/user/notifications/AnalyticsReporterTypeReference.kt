/*
 * Captures the full AnalyticsReporter type so Kodein can resolve it by generic type.
 */
package com.solretia.weenergies.screens.settings.user.notifications

import com.solretia.weenergies.logging.analytics.AnalyticsReporter

import org.kodein.di.TypeReference

class AnalyticsReporterTypeReference : TypeReference<AnalyticsReporter>()
