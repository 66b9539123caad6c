/*
 * Kodein type reference for AnalyticsReporter, which MoveServiceViewModelBinding wraps in TT() for
 * lookup.
 */
package com.solretia.weenergies.screens.moveorders.moveservice

import com.solretia.weenergies.logging.analytics.AnalyticsReporter
import org.kodein.di.TypeReference

class AnalyticsReporterTypeRef : TypeReference<AnalyticsReporter>()
