/*
 * Type token for AnalyticsService, with the tag that selects the Dynatrace instance among several
 * AnalyticsService bindings.
 */
package com.solretia.weenergies

import com.solretia.weenergies.service.analytics.AnalyticsService
import org.kodein.di.TypeReference

class BindDynatraceAnalyticsServiceType : TypeReference<AnalyticsService>() {
    companion object {
        const val DYNATRACE_ANALYTICS_SERVICE = "DYNATRACE_ANALYTICS_SERVICE"
    }
}
