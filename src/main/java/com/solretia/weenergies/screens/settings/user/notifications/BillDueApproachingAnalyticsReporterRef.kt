/*
 * Wraps AnalyticsReporter as a generic type argument, which TT turns into a lookup token for the
 * bill-due-approaching binding.
 */
package com.solretia.weenergies.screens.settings.user.notifications

import com.solretia.weenergies.logging.analytics.AnalyticsReporter
import org.kodein.di.TypeReference

class BillDueApproachingAnalyticsReporterRef : TypeReference<AnalyticsReporter>()
