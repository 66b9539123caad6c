/*
 * Second type token for FirebaseAnalytics, alongside the Bind token.
 */
package com.solretia.weenergies

import com.google.firebase.analytics.FirebaseAnalytics
import org.kodein.di.TypeReference

class SingletonFirebaseAnalyticsType : TypeReference<FirebaseAnalytics>()
