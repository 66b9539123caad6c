/*
 * Plants one Timber tree chosen by build type, wiring both trees to the same crash reporter and
 * log file manager.
 */
package com.solretia.weenergies.logging

import android.util.Log.INFO
import com.solretia.weenergies.BuildConfig
import timber.log.Timber

internal object TimberConfig {
    fun init(
        crashReporter: CrashReporter,
        logFileManager: LogFileManager
    ) {
        // Unlike the debug tree, this never writes to logcat, so lower priorities reach only the
        // log file.
        val releaseLoggingTree = object : Timber.Tree() {
            override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
                if (priority >= INFO) {
                    crashReporter.log(priority, tag, message)
                }

                logFileManager.writeLog(priority, tag, message, t)
            }
        }

        val loggingTree = if (BuildConfig.DEBUG) {
            CrashForwardingDebugTree(
                crashReporter = crashReporter,
                logFileManager = logFileManager
            )
        } else {
            releaseLoggingTree
        }

        // Calling init twice would plant a second tree and duplicate every line.
        Timber.plant(loggingTree)
    }
}
