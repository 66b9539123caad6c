/*
 * Type token for binding FirebasePerformance in the Kodein container.
 */
package com.solretia.weenergies

import com.google.firebase.perf.FirebasePerformance
import org.kodein.di.TypeReference

class BindFirebasePerformanceType : TypeReference<FirebasePerformance>()
