/*
 * Writes log lines to one text file per clock hour under the app's external "logs" directory, and
 * echoes each message to logcat through LogUtils. A single instance per process is built lazily
 * with double-checked locking; the constructor finds the directory and opens the file for the
 * current hour. Each write takes a ReentrantLock, compares the current hour stamp with the open
 * file's name, switches to a new file when the hour has rolled over, then appends one timestamped
 * line. getLogFiles lists the hour files on disk.
 */
package com.landario.zuogongjiao.app.util

import android.content.Context
import com.blankj.utilcode.util.LogUtils
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock

class HourlyLogger private constructor(context: Context) {
    /**
     * Null when external storage is unavailable; getLogFiles then returns an empty list.
     */
    private val logDir: File?
    private val hourFormat = SimpleDateFormat("yyyy-MM-dd_HH", Locale.US)
    private val logTimeFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US)
    private var currentLogFile: File? = null
    private val lock = ReentrantLock()

    init {
        logDir = context.getExternalFilesDir("logs")
        logDir?.mkdirs()
        updateCurrentLogFile()
    }

    private fun updateCurrentLogFile() {
        val hourSuffix = hourFormat.format(Date())
        // An existing file for this hour is reused, so a restart within the same hour appends to
        // it; otherwise a new empty file is created.
        currentLogFile = File(logDir, "log_$hourSuffix.txt").takeIf { it.exists() } ?: run {
            File(logDir, "log_$hourSuffix.txt").also { it.createNewFile() }
        }
    }

    fun log(level: String, tag: String, message: String) {
        LogUtils.dTag(tag, message)
        lock.withLock {
            val currentHour = hourFormat.format(Date())
            // The hour stamp is part of the file name, so a mismatch means the hour changed and a
            // new file must be picked before writing.
            if (!currentLogFile?.name?.contains(currentHour)!!) {
                updateCurrentLogFile()
            }

            // One line per call: full timestamp, then level/tag, then the message.
            val logText = "${logTimeFormat.format(Date())} - $level/$tag: $message\n"
            currentLogFile?.appendText(logText)
        }
    }

    /**
     * Behaves like log with the level fixed to INFO.
     */
    fun logInfo(tag: String, message: String) {
        LogUtils.dTag(tag, message)
        lock.withLock {
            val currentHour = hourFormat.format(Date())
            if (!currentLogFile?.name?.contains(currentHour)!!) {
                updateCurrentLogFile()
            }

            val logText = "${logTimeFormat.format(Date())} - INFO/$tag: $message\n"
            currentLogFile?.appendText(logText)
        }
    }

    fun getLogFiles(): List<File> {
        return logDir?.listFiles { file ->
            file.name.startsWith("log_") && file.name.endsWith(".txt")
        }?.toList() ?: emptyList()
    }

    companion object {
        @Volatile
        private var instance: HourlyLogger? = null

        @JvmStatic
        fun getInstance(context: Context): HourlyLogger {
            return instance ?: synchronized(this) {
                instance ?: HourlyLogger(context.applicationContext).also {
                    instance = it
                }
            }
        }
    }
}
