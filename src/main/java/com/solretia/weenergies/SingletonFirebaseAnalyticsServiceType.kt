/*
 * Type token for the concrete FirebaseAnalyticsService class in Kodein bindings.
 */
package com.solretia.weenergies

import com.solretia.weenergies.service.analytics.FirebaseAnalyticsService
import org.kodein.di.TypeReference

class SingletonFirebaseAnalyticsServiceType : TypeReference<FirebaseAnalyticsService>()
