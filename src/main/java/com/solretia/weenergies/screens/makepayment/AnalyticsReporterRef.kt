/*
 * Subclassing TypeReference keeps AnalyticsReporter readable at runtime for Kodein type lookups.
 */
package com.solretia.weenergies.screens.makepayment

import com.solretia.weenergies.logging.analytics.AnalyticsReporter

import org.kodein.di.TypeReference

class AnalyticsReporterRef : TypeReference<AnalyticsReporter>()
