/*
 * Sends log calls to two java.util.logging loggers backed by rotating files. Records at the custom
 * EVENT level go to event.dat as bare lines, and everything else goes to timestamped main.log. The
 * directory, each logger and its file handler are created lazily, so no file is touched until
 * something is logged or zipped. zipLogs packs that directory into a sibling zip.
 */
package app.logging

import app.io.StreamUtils
import logging.DebugLog as Logger2
import app.net.ZipUtils
import android.content.Context
import android.os.Environment
import android.util.Log
import java.io.BufferedInputStream
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.util.logging.FileHandler
import java.util.logging.Level
import java.util.logging.Logger
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream

/** A log tree that writes main logs and event logs to files in the app's log directory. */
class FileLogTree(context: Context, val useParentHandlers: Boolean) : Logger2.Tree() {

    /**
     * Its int value is 10000, far above Android's Log priorities, so log treats a call as an event
     * only when the priority passed is exactly 10000.
     */
    val eventLevel = EventLevel()

    val logDirectory by lazy {
        val state = Environment.getExternalStorageState()
        val externalWritable = Environment.MEDIA_MOUNTED == state && !Environment.isExternalStorageRemovable()
        val directory = if (externalWritable) {
            context.getExternalFilesDir(null)
        } else {
            context.filesDir
        }
        File(directory, "guru_analytics/logs").apply { mkdirs() }
    }

    val mainLogger by lazy {
        Logger.getLogger("main").also {
            val fileHandler = runCatching {
                // Appends across 7 rotating files of at most 10,485,760 bytes each. If the handler
                // can't be created, runCatching yields null and no file handler is added.
                FileHandler("${logDirectory.path}/main.log", 1024 * 1024 * 10, 7, true)
            }.getOrNull()
            if (fileHandler != null) {
                fileHandler.formatter = TimestampLogFormatter()
                // useParentHandlers is applied only when the file handler exists, so after a
                // failure the logger keeps its default parent handling.
                it.useParentHandlers = useParentHandlers
                it.addHandler(fileHandler)
            }
        }
    }

    val eventLogger by lazy {
        Logger.getLogger("event").also {
            val fileHandler = runCatching {
                // Same 10 MiB limit as main.log, but with five rotated files.
                FileHandler("${logDirectory.path}/event.dat", 1024 * 1024 * 10, 5, true)
            }.getOrNull()
            if (fileHandler != null) {
                fileHandler.formatter = PlainLogFormatter()
                it.useParentHandlers = useParentHandlers
                it.addHandler(fileHandler)
            }
        }
    }

    override fun log(priority: Int, tag: String?, message: String) {
        // Event records skip the tag prefix and trimming and keep the custom level.
        if (priority == eventLevel.intValue()) {
            eventLogger.log(eventLevel, message)
        } else {
            // WARN maps to WARNING and ERROR or higher to SEVERE. VERBOSE, DEBUG and INFO all
            // become INFO; for example, priority 3 (DEBUG) is logged as INFO.
            val level = when {
                priority == Log.WARN -> Level.WARNING
                priority >= Log.ERROR -> Level.SEVERE
                else -> Level.INFO
            }
            val prefix = if (tag != null) "[$tag] " else ""
            mainLogger.log(level, "$prefix${message.trim()}")
        }
    }

    fun zipLogs(): File? {
        // The logs are wherever logDirectory chose: external files when mounted and not removable,
        // else internal.
        val logDirectory = logDirectory
        // The zip sits beside the directory, e.g. guru_analytics/logs.zip, and is marked for
        // deletion when the process exits.
        val zipPath = "${logDirectory.path}.zip"
        val zipFile = File(zipPath).apply {
            deleteOnExit()
        }

        var originInput: BufferedInputStream? = null
        var output: ZipOutputStream? = null
        try {
            output = ZipOutputStream(BufferedOutputStream(FileOutputStream(zipFile.absolutePath)))
            val sourceFile = File(logDirectory.absolutePath)
            if (sourceFile.isDirectory) {
                val zipDirName = ZipUtils.entryName(sourceFile.absolutePath) + "/"
                val zipEntry = ZipEntry(zipDirName)
                output.putNextEntry(zipEntry)
                ZipUtils.addDirectory(output, sourceFile, sourceFile.parent!!.length + 1)
            } else {
                val buffer = ByteArray(8192)
                val origin = FileInputStream(logDirectory.absolutePath)
                originInput = BufferedInputStream(origin, buffer.size)
                val zipFileName = ZipUtils.entryName(logDirectory.absolutePath)
                val entry = ZipEntry(zipFileName)
                output.putNextEntry(entry)
                var count: Int
                while (originInput.read(buffer, 0, buffer.size).also { count = it } != -1) {
                    output.write(buffer, 0, count)
                }
            }
            output.flush()
            return zipFile
        } catch (ex: Exception) {
            Logger2.tree.error(ex)
        } finally {
            StreamUtils.close(originInput)
            StreamUtils.close(output)
        }
        return null
    }

    class EventLevel : Level("EVENT", 10000, "guru.analytics.event")
}
