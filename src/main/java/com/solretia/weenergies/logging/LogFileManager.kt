/*
 * Contract for the rotating log files: whether lines are written, which file is current, how many
 * exist, and index-based access to each.
 */
package com.solretia.weenergies.logging

import android.net.Uri
import java.io.IOException
import java.io.Reader

interface LogFileManager {
    var loggingEnabled: Boolean
    val currentLogIndex: Int
    val logFileCount: Int

    fun writeLog(priority: Int, tag: String?, message: String, t: Throwable? = null)

    @Throws(IOException::class)
    fun readLogFile(index: Int): Reader
    fun getFileUri(index: Int): Uri
    fun onStop()
}
