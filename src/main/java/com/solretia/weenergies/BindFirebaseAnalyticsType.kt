/*
 * Type token for binding FirebaseAnalytics in the Kodein container.
 */
package com.solretia.weenergies

import com.google.firebase.analytics.FirebaseAnalytics
import org.kodein.di.TypeReference

class BindFirebaseAnalyticsType : TypeReference<FirebaseAnalytics>()
