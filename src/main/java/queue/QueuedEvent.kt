/*
 * An event logged before the event store was ready, with the time it was logged.
 */
package queue

import android.os.SystemClock
import app.events.LogPriority
import guru.core.analytics.data.model.EventItem

class QueuedEvent(
    val event: EventItem,
    val callback: LogPriority,
    val enqueuedAt: Long = SystemClock.elapsedRealtime(),
)
