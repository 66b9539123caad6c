/*
 * Forwards log lines, exceptions and the user id to Firebase Crashlytics, turning each line into a
 * "level/tag: message" string.
 */
package com.solretia.weenergies.logging

import android.util.Log.DEBUG
import android.util.Log.ERROR
import android.util.Log.INFO
import android.util.Log.WARN
import com.google.firebase.crashlytics.FirebaseCrashlytics

class CrashlyticsReporter(
    private val crashlytics: FirebaseCrashlytics
) : CrashReporter {
    override fun log(priority: Int, tag: String?, message: String) {
        // VERBOSE and ASSERT fall to the else branch and get no level prefix.
        val logLevel = when (priority) {
            DEBUG -> "D/"
            INFO -> "I/"
            WARN -> "W/"
            ERROR -> "E/"
            else -> ""
        }

        // A null tag leaves the line as ": message".
        val tagLabel = tag.orEmpty()
        crashlytics.log("$logLevel$tagLabel: $message")
    }

    override fun logException(throwable: Throwable) = crashlytics.recordException(throwable)
    override fun setUserId(id: String) = crashlytics.setUserId(id)
}
