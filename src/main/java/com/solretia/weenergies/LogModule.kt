/*
 * Builds logging singletons on first lookup: AndroidFileIoManager gets context and DateProvider,
 * and AndroidLogFileManager reuses that file manager with user settings and dates.
 */
package com.solretia.weenergies

import androidx.lifecycle.ProcessLifecycleOwner
import com.solretia.weenergies.io.AndroidFileIoManager
import com.solretia.weenergies.io.FileIoManager
import com.solretia.weenergies.logging.AndroidLogFileManager
import com.solretia.weenergies.logging.LogFileManager
import org.kodein.di.Kodein
import org.kodein.di.generic.bind
import org.kodein.di.generic.instance
import org.kodein.di.generic.singleton

val logModule = Kodein.Module("LogModule") {
    bind<FileIoManager>() with singleton {
        AndroidFileIoManager(
            context = instance(),
            dateProvider = instance(),
        )
    }
    bind<LogFileManager>() with singleton {
        // Runs once per container because of singleton; addObserver expects the main thread, so
        // the first LogFileManager lookup should happen there.
        AndroidLogFileManager(
            fileIoManager = instance(),
            userSettings = instance(),
            dateProvider = instance(),
        ).also { logFileManager ->
            // Let the log file manager follow the app's process lifecycle
            ProcessLifecycleOwner.get().lifecycle.addObserver(logFileManager)
        }
    }
}

/**
 * A plain builder extension, not a Kodein.Module, so it only takes effect when applied inside a
 * Kodein builder.
 */
internal val LogModule: Kodein.Builder.() -> Unit = {

    bind<LogModuleType1>() with singleton {
        LogModuleType1()
    }
    bind<LogModuleType2>() with singleton {
        LogModuleType2()
    }
}
