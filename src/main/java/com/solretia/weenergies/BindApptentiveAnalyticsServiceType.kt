/*
 * Type token for AnalyticsService, with the tag that selects the Apptentive instance among several
 * AnalyticsService bindings.
 */
package com.solretia.weenergies

import com.solretia.weenergies.service.analytics.AnalyticsService
import org.kodein.di.TypeReference

class BindApptentiveAnalyticsServiceType : TypeReference<AnalyticsService>() {
    companion object {
        const val APPTENTIVE_ANALYTICS_SERVICE = "APPTENTIVE_ANALYTICS_SERVICE"
    }
}
