/*
 * Provides the Firebase Analytics object as a no-argument Kodein binding factory, returning the
 * default Firebase app's analytics instance on each invocation.
 */
package com.solretia.weenergies

import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import org.kodein.di.bindings.NoArgSimpleBindingKodein

internal object FirebaseAnalyticsFactory : (NoArgSimpleBindingKodein<*>) -> FirebaseAnalytics {
    override fun invoke(kodein: NoArgSimpleBindingKodein<*>) = Firebase.analytics
}
