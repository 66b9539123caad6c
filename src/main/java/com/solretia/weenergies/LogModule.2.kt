package com.solretia.weenergies

import org.kodein.di.Kodein
import org.kodein.di.generic.bind
import org.kodein.di.generic.singleton

/**
 * Each binding yields one shared instance per container, created on first request.
 */
internal val LogModule: Kodein.Builder.() -> Unit = {

    bind<LogModuleType1>() with singleton {
        LogModuleType1()
    }
    bind<LogModuleType2>() with singleton {
        LogModuleType2()
    }
}
