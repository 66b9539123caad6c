/*
 * Debug-build Timber tree that sends INFO and higher to the crash reporter instead of logcat,
 * passes lower priorities to the normal debug output, and writes every message to the log file.
 */
package com.solretia.weenergies.logging

import android.util.Log.INFO
import timber.log.Timber

internal class CrashForwardingDebugTree(
    private val crashReporter: CrashReporter,
    private val logFileManager: LogFileManager
) : Timber.DebugTree() {
    override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
        if (priority >= INFO) {
            crashReporter.log(priority, tag, message)
        } else {
            super.log(priority, tag, message, t)
        }

        logFileManager.writeLog(priority, tag, message, t)
    }
}
