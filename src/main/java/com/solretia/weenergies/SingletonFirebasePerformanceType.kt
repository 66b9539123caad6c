package com.solretia.weenergies

import com.google.firebase.perf.FirebasePerformance
import org.kodein.di.TypeReference

/**
 * Second type token for FirebasePerformance, alongside the Bind token.
 */
class SingletonFirebasePerformanceType : TypeReference<FirebasePerformance>()
