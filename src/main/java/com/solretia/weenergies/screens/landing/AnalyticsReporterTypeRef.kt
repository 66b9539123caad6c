/*
 * Kodein type token carrying AnalyticsReporter for container lookups and bindings.
 */
package com.solretia.weenergies.screens.landing

import com.solretia.weenergies.logging.analytics.AnalyticsReporter

import org.kodein.di.TypeReference

class AnalyticsReporterTypeRef : TypeReference<AnalyticsReporter>()
