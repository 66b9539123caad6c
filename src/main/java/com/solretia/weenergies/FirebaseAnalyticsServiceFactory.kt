/*
 * Builds a FirebaseAnalyticsService as a no-argument Kodein binding factory; each of its three
 * constructor arguments is resolved from the container by its parameter type.
 */
package com.solretia.weenergies

import com.solretia.weenergies.service.analytics.FirebaseAnalyticsService
import org.kodein.di.bindings.NoArgSimpleBindingKodein
import org.kodein.di.generic.instance

internal object FirebaseAnalyticsServiceFactory :
    (NoArgSimpleBindingKodein<*>) -> FirebaseAnalyticsService {

    override fun invoke(kodein: NoArgSimpleBindingKodein<*>) = FirebaseAnalyticsService(
        kodein.instance(),
        kodein.instance(),
        kodein.instance(),
    )
}
