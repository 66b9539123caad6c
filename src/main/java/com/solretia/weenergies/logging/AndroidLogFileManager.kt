/*
 * Writes timestamped log lines into a ring of LOG_FILE_COUNT text files, named by index, and
 * exposes those files for reading and sharing. The current index is kept in userSettings, and only
 * one writer is held open at a time. When no writer is open, the next writeLog moves to the
 * following index and opens that file without append. Re-enabling logging reopens the current
 * index in append mode instead. Closing on ON_STOP means the first write after the app returns
 * starts the next file.
 */
package com.solretia.weenergies.logging

import android.net.Uri
import android.util.Log.ASSERT
import android.util.Log.DEBUG
import android.util.Log.ERROR
import android.util.Log.INFO
import android.util.Log.VERBOSE
import android.util.Log.WARN
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.solretia.weenergies.io.FileIoManager
import com.solretia.weenergies.settings.UserSettings
import com.solretia.weenergies.utils.DateProvider
import java.io.IOException
import java.io.Reader
import java.io.Writer
import kotlin.properties.Delegates

/**
 * Indices run 0 to 4, giving LOG0.txt to LOG4.txt.
 */
private const val LOG_FILE_COUNT = 5

internal class AndroidLogFileManager(
    private val fileIoManager: FileIoManager,
    private val userSettings: UserSettings,
    private val dateProvider: DateProvider
) : LogFileManager, LifecycleObserver {
    /**
     * Read from userSettings on every access, so the value is the stored index rather than a
     * cached copy.
     */
    override val currentLogIndex: Int
        get() = userSettings.logFileIndex

    override val logFileCount = LOG_FILE_COUNT

    // Opens or closes the current log file whenever logging is toggled.
    override var loggingEnabled by Delegates.observable(true) { _, _, newValue ->
        handleLoggingEnabledUpdate(newValue)
    }

    /**
     * Null until a file is opened, and again after onStop or disabling; null makes the next write
     * rotate files.
     */
    private var writer: Writer? = null

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    override fun onStop() {
        closeCurrentWriter()
    }

    /**
     * Enabling sets writer, so later writes keep appending to the same file rather than rotating.
     */
    internal fun handleLoggingEnabledUpdate(newValue: Boolean) {
        if (!newValue) {
            closeCurrentWriter()
        } else {
            getLogWriter(
                fileIndex = userSettings.logFileIndex,
                append = true
            )
        }
    }

    private fun closeCurrentWriter() {
        writer?.close()
        writer = null
    }

    /**
     * With WARN, tag "Net" and message "timeout" the line is "W/<now>> Net: timeout"; the
     * throwable t is never written.
     */
    override fun writeLog(priority: Int, tag: String?, message: String, t: Throwable?) {
        if (!loggingEnabled) return

        getCurrentLogWriter().apply {
            val level = getLogLabel(priority)
            val timeStamp = dateProvider.now()
            // A null tag drops the label entirely, giving "I/<now>> message".
            val tagLabel = tag?.let { " $tag:" }.orEmpty()
            write("$level/$timeStamp>$tagLabel $message\n")
        }
    }

    @Throws(IOException::class)
    override fun readLogFile(index: Int): Reader = fileIoManager.openFileReader(getFileName(index))

    override fun getFileUri(index: Int): Uri = fileIoManager.getFileUri(getFileName(index))

    /**
     * Any priority outside Android's six levels is labelled "???".
     */
    private fun getLogLabel(priority: Int) = when (priority) {
        VERBOSE -> "V"
        DEBUG -> "D"
        INFO -> "I"
        WARN -> "W"
        ERROR -> "E"
        ASSERT -> "WTF"
        else -> "???"
    }

    private fun getCurrentLogWriter(): Writer = writer ?: getNextLogWriter()

    // Rotates to the next log file, cycling through LOG_FILE_COUNT files.
    private fun getNextLogWriter(): Writer {
        // From index 4 this gives (4 + 1) % 5 = 0, so rotation wraps back to LOG0.txt.
        val nextFileIndex = (userSettings.logFileIndex + 1) % LOG_FILE_COUNT
        // The new index is saved before the file is opened, so it has already advanced if
        // openFileWriter throws.
        userSettings.logFileIndex = nextFileIndex
        return getLogWriter(nextFileIndex, false)
    }

    /**
     * Stores the opened writer as a side effect, which is what stops getCurrentLogWriter from
     * rotating again.
     */
    private fun getLogWriter(fileIndex: Int, append: Boolean) =
        fileIoManager.openFileWriter(getFileName(fileIndex), append).also {
            writer = it
        }

    /**
     * Index 3 maps to "LOG3.txt"; readLogFile and getFileUri use the same mapping.
     */
    private fun getFileName(fileIndex: Int) = "LOG$fileIndex.txt"
}
