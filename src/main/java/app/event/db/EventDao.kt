/*
 * Declares the event-table queries as abstract methods and builds two compound steps on top of
 * them. takeEvents reads pending rows and marks them. deleteExpiredEvents removes rows older than
 * a cutoff and then calls resetStatusExceptSession. Both read the session id from AnalyticsSession
 * at call time, not when the DAO is created. Any wrapping transaction comes from the subclass, as
 * in EventDaoImpl.
 */
package app.event.db

import guru.core.analytics.data.db.model.EventEntity

import java.util.ArrayList

import analytics.session.AnalyticsSession

abstract class EventDao {

    /**
     * Reads up to count pending rows, then sets their status to 1 under the current session id.
     * A later queryPending, which selects status 0, will not return them again.
     */
    open fun takeEvents(count: Int): ArrayList<EventEntity> {
        val result = queryPending(count).toCollection(ArrayList())
        val ids = toIdArray(result)
        markStatus(AnalyticsSession.getSessionId(), ids, 1)
        return result
    }

    /**
     * The deletion runs first, then the reset. The result pairs their counts as (deleted, reset).
     */
    open fun deleteExpiredEvents(since: Long): Pair<Int, Int> {
        val deletedCount = deleteEventsBefore(since)
        val resetCount = resetStatusExceptSession(AnalyticsSession.getSessionId())
        return deletedCount to resetCount
    }

    abstract fun insert(event: EventEntity)

    abstract fun deleteEvents(events: List<EventEntity>)

    abstract fun queryPending(count: Int): ArrayList<EventEntity>

    abstract fun resetStatusExceptSession(session: String): Int

    abstract fun deleteEventsBefore(since: Long): Int

    abstract fun markStatus(session: String, ids: Array<String?>, status: Int)

    companion object {
        @JvmStatic
        fun toIdArray(events: List<EventEntity>): Array<String?> {
            val ids = ArrayList<String?>(events.size)
            events.forEach { event -> ids.add(event.id) }
            return ids.toArray(arrayOfNulls<String>(0))
        }
    }
}
