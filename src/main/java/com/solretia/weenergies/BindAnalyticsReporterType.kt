/*
 * Type token that lets Kodein bind against the AnalyticsReporter interface.
 */
package com.solretia.weenergies

import com.solretia.weenergies.logging.analytics.AnalyticsReporter
import org.kodein.di.TypeReference

class BindAnalyticsReporterType : TypeReference<AnalyticsReporter>()
