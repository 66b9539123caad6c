/*
 * Provides Firebase Performance Monitoring as a no-argument Kodein binding factory, returning the
 * default Firebase app's performance instance on each invocation.
 */
package com.solretia.weenergies

import com.google.firebase.ktx.Firebase
import com.google.firebase.perf.FirebasePerformance
import com.google.firebase.perf.ktx.performance
import org.kodein.di.bindings.NoArgSimpleBindingKodein

internal object FirebasePerformanceFactory : (NoArgSimpleBindingKodein<*>) -> FirebasePerformance {

    override fun invoke(kodein: NoArgSimpleBindingKodein<*>) = Firebase.performance
}
