/*
 * Type reference whose subclass keeps AnalyticsReporter available after generic erasure.
 */
package com.solretia.weenergies.screens.dashboard

import com.solretia.weenergies.logging.analytics.AnalyticsReporter
import org.kodein.di.TypeReference

internal class ProviderNineRef4 : TypeReference<AnalyticsReporter>()
