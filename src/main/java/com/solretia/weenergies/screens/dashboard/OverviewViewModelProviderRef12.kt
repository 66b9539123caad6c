/*
 * Carries the AnalyticsReporter type into the overview's twelfth argument lookup.
 */
package com.solretia.weenergies.screens.dashboard

import com.solretia.weenergies.logging.analytics.AnalyticsReporter
import org.kodein.di.TypeReference

internal class OverviewViewModelProviderRef12 : TypeReference< AnalyticsReporter >()
