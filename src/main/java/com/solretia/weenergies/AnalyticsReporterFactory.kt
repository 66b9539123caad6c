/*
 * Builds the analytics reporter for a Kodein binding. It takes the Context and three
 * AnalyticsService instances from the container, picking each one by its tag constant. It then
 * sets the brand user property before returning the reporter.
 */
package com.solretia.weenergies

import android.app.Application
import android.content.Context
import com.solretia.weenergies.logging.analytics.AnalyticsReporterImpl
import com.solretia.weenergies.service.analytics.AnalyticsService
import org.kodein.di.bindings.NoArgSimpleBindingKodein
import org.kodein.di.generic.instance

class AnalyticsReporterFactory(private val appContext: Application) : (NoArgSimpleBindingKodein<*>) -> AnalyticsReporterImpl {

    override fun invoke(kodein: NoArgSimpleBindingKodein<*>): AnalyticsReporterImpl {
        // Each tag must match the tag used where that AnalyticsService is bound, or Kodein cannot
        // resolve the instance.
        val reporter = AnalyticsReporterImpl(kodein.instance<Context>(), kodein.instance<AnalyticsService>(tag = BindFirebaseAnalyticsServiceType.FIREBASE_ANALYTICS_SERVICE), kodein.instance<AnalyticsService>(tag = BindApptentiveAnalyticsServiceType.APPTENTIVE_ANALYTICS_SERVICE), kodein.instance<AnalyticsService>(tag = BindDynatraceAnalyticsServiceType.DYNATRACE_ANALYTICS_SERVICE))
        // The brand name is set once, when the reporter singleton is created.
        reporter.setUserProperties(brand = appContext.getString(R.string.analytics_brand_name))
        return reporter
    }
}
