/*
 * Type token for AnalyticsService, with the tag that selects the Firebase instance among the
 * AnalyticsService bindings.
 */
package com.solretia.weenergies

import com.solretia.weenergies.service.analytics.AnalyticsService
import org.kodein.di.TypeReference

class BindFirebaseAnalyticsServiceType : TypeReference<AnalyticsService>() {
    companion object {
        const val FIREBASE_ANALYTICS_SERVICE = "FIREBASE_ANALYTICS_SERVICE"
    }
}
