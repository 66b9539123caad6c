/*
 * Gives Kodein a reified AnalyticsReporter type for looking up its binding.
 */
package com.solretia.weenergies.screens.moveorders.manage

import com.solretia.weenergies.logging.analytics.AnalyticsReporter

import org.kodein.di.TypeReference

class AnalyticsReporterTypeRef : TypeReference<AnalyticsReporter>()
