/*
 * Pairs an event item and its priority with the elapsed realtime captured at construction.
 */
package app.bridge4

import android.os.SystemClock
import app.config.EventPriority
import guru.core.analytics.data.model.EventItem

class TimedEvent(item: EventItem, options: EventPriority) {
    val item = item
    val startTime: Long = SystemClock.elapsedRealtime()
    val options = options
}
