/*
 * Sink for log lines, recorded exceptions and the user id.
 */
package com.solretia.weenergies.logging

interface CrashReporter {
    fun log(priority: Int, tag: String?, message: String)
    fun logException(throwable: Throwable)
    fun setUserId(id: String)
}
