/*
 * Kodein module that registers crash reporting as two singletons. The first is a
 * FirebaseCrashlytics instance with collection switched on. The second is a CrashReporter backed
 * by CrashlyticsReporter, which takes that Crashlytics instance from the container.
 */
package com.solretia.weenergies

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase
import com.solretia.weenergies.logging.CrashReporter
import com.solretia.weenergies.logging.CrashlyticsReporter
import org.kodein.di.Kodein
import org.kodein.di.bindings.Singleton
import org.kodein.di.generic
import org.kodein.di.generic.instance

object CrashReportingModule : (Kodein.Builder) -> Unit {
    override fun invoke(builder: Kodein.Builder) {
        builder.Bind(generic<FirebaseCrashlytics>(), null, null) with
            // Collection is enabled when this singleton is first built, which happens before
            // CrashlyticsReporter receives it.
            Singleton(builder.scope, builder.contextType, generic<FirebaseCrashlytics>(), null, true) {
                Firebase.crashlytics.apply {
                    setCrashlyticsCollectionEnabled(true)
                }
            }
        builder.Bind(generic<CrashReporter>(), null, null) with
            // The binding is declared as CrashReporter but built as CrashlyticsReporter, so
            // callers see only the interface.
            Singleton(builder.scope, builder.contextType, generic<CrashlyticsReporter>(), null, true) {
                CrashlyticsReporter(instance<FirebaseCrashlytics>())
            }
    }

}
