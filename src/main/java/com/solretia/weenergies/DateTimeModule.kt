/*
 * Provides shared time sources as lazy singletons: the zone feeds the Clock, and DateProvider is
 * built from a container binding.
 */
package com.solretia.weenergies

import com.solretia.weenergies.utils.DateProvider
import java.time.Clock
import java.time.ZoneId
import org.kodein.di.Kodein
import org.kodein.di.generic.bind
import org.kodein.di.generic.instance
import org.kodein.di.generic.singleton

val dateTimeModule = Kodein.Module("DateTimeModule") {
    bind<ZoneId>() with singleton {
        ZoneId.systemDefault()
    }
    bind<Clock>() with singleton {
        // The zone is resolved from the ZoneId binding, which is read once on first lookup, so a
        // later device zone change is not seen.
        Clock.system(instance())
    }
    bind<DateProvider>() with singleton {
        DateProvider(instance())
    }
}
