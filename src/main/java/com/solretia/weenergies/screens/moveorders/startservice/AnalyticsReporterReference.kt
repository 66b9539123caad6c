/*
 * Subclassing Kodein's TypeReference captures AnalyticsReporter as a type token for binding and
 * retrieval.
 */
package com.solretia.weenergies.screens.moveorders.startservice

import com.solretia.weenergies.logging.analytics.AnalyticsReporter
import org.kodein.di.TypeReference

class AnalyticsReporterReference: TypeReference<AnalyticsReporter>()
