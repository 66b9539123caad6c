/*
 * Captures AnalyticsReporter as a Kodein type token through subclassing, for dependency lookups.
 */
package com.solretia.weenergies.screens.paymentconfirmation

import com.solretia.weenergies.logging.analytics.AnalyticsReporter

import org.kodein.di.TypeReference

class AnalyticsReporterTypeReference() : TypeReference<AnalyticsReporter>()
