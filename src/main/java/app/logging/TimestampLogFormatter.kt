/*
 * Formats each record as one line holding the local time to the second, the level name, and the
 * message with its parameters filled in.
 */
package app.logging

import java.text.SimpleDateFormat
import java.util.Locale
import java.util.logging.Formatter
import java.util.logging.LogRecord

/** Simple one-line formatter with timestamp, level and message. */
class TimestampLogFormatter : Formatter() {

    val dateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())

    override fun format(record: LogRecord?): String {
        // A null record gives an empty string, so nothing is written for it.
        if (record == null) return ""
        val time = dateFormat.format(record.millis)
        val message = formatMessage(record)
        return "$time ${record.level.name} $message\n"
    }
}
