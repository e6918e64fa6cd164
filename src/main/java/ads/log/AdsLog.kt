/*
 * The ads plugin's log: each line goes to logcat and, once the plugin has attached to an activity,
 * to the flutter-max log files through logger.
 */
package ads.log

import android.util.Log
import java.util.concurrent.atomic.AtomicBoolean
import java.util.logging.Level
import java.util.logging.Logger

object AdsLog {
    /** Set by the first attach, which sets up the log files: once per process. */
    val fileAttached = AtomicBoolean(false)

    /** Writes to the log files; null until they are set up. */
    var logger: Logger? = null

    fun debug(tag: String, msg: String) = log(Log.DEBUG, tag, msg)

    fun info(tag: String, msg: String) = log(Log.INFO, tag, msg)

    fun error(tag: String, msg: String) = log(Log.ERROR, tag, msg)

    /** Logs at an android.util.Log priority; the files get the matching java.util.logging level. */
    fun log(priority: Int, tag: String, msg: String) {
        Log.println(priority, tag, msg)
        val level = when (priority) {
            Log.DEBUG -> Level.FINE
            Log.INFO -> Level.INFO
            Log.WARN -> Level.WARNING
            else -> Level.SEVERE
        }
        logger?.log(level, "[$tag] $msg")
    }
}
