/*
 * Gives Kodein a runtime type token for resolving AnalyticsReporter instances.
 */
package com.solretia.weenergies.screens.dashboard

import com.solretia.weenergies.logging.analytics.AnalyticsReporter

import org.kodein.di.TypeReference

class AnalyticsReporterReference : TypeReference<AnalyticsReporter>()
