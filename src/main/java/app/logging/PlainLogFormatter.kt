package app.logging

import java.util.logging.Formatter
import java.util.logging.LogRecord

/** Simple one-line formatter for event logs. */
class PlainLogFormatter : Formatter() {

    /**
     * Writes only the formatted message and a newline, with no time or level. A null record gives
     * "".
     */
    override fun format(record: LogRecord?): String {
        if (record == null) return ""
        return "${formatMessage(record)}\n"
    }
}
