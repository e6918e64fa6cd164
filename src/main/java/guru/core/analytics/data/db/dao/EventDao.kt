/*
 * Stores analytics events in the Room table Event and tracks their upload state. Rows with status
 * 0 are waiting. The load-and-mark methods read waiting rows and, in the same transaction, set
 * them to status 1 tagged with the current EventInfoStore.SESSION, so the same rows are not handed
 * out twice. Rows that an earlier session left at status 1 go back to 0 through
 * deleteExpiredEvents. That method and deleteExceedEvents also keep the table bounded.
 */
package guru.core.analytics.data.db.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction

import guru.core.analytics.data.db.model.EventEntity
import guru.core.analytics.data.store.EventInfoStore

@Dao
abstract class EventDao {

  /**
   * REPLACE means an event whose primary key already exists overwrites the stored row instead of
   * failing.
   */
  @Insert(onConflict = OnConflictStrategy.REPLACE)
  @Transaction
  abstract fun addEvent(event: EventEntity)

  @Insert(onConflict = OnConflictStrategy.REPLACE)
  @Transaction
  abstract fun addEvents(events: List<EventEntity>)

  @Delete
  @Transaction
  abstract fun deleteEvents(list: List<EventEntity>)

  @Query("DELETE FROM Event WHERE at < :timestamp")
  abstract fun deleteEvents(timestamp: Long): Int

  /**
   * 数据库自己维护最大数量，当超业务内字段定义的最大数量时，会删除超过部分
   */
  @Query("DELETE FROM Event WHERE (SELECT count(id) FROM Event) > :max " +
      "AND at IN (SELECT at FROM Event ORDER BY at DESC " +
      "LIMIT(SELECT count(id) FROM Event) OFFSET :max)")
  /**
   * Ranks rows newest first and deletes those whose at value falls past the first max positions.
   * For example, with 105 rows and max 100 the 5 oldest at values are removed, and with 100 or
   * fewer rows nothing is removed.
   */
  @Transaction
  abstract fun deleteExceedEvents(max: Int)

  /**
   * Returns a pair of counts: rows older than timestamp that were deleted, and rows from other
   * sessions that were reset to status 0.
   */
  @Transaction
  open fun deleteExpiredEvents(timestamp: Long): Pair<Int, Int> {
    return deleteEvents(timestamp) to resetEventStateExceptSession(EventInfoStore.SESSION)
  }

  /**
   * Lower priority numbers come first, then older events.
   */
  @Query("SELECT * FROM Event WHERE status = 0 ORDER BY priority ASC, at ASC LIMIT :limit")
  abstract fun getEvents(limit: Int): List<EventEntity>

  @Query("SELECT * FROM Event WHERE status = 0 ORDER BY priority ASC, at ASC")
  abstract fun getAllEvents(): List<EventEntity>

  @Transaction
  open fun loadAndMarkUploadEvents(limit: Int): List<EventEntity> {
    val list = getEvents(limit).toMutableList()
    updateEventUploading(list)
    return list
  }

  @Transaction
  open fun loadAndMarkAllUploadEvents(): List<EventEntity> {
    val list = getAllEvents()
    list.chunked(999 - 2).forEach { updateEventUploading(it) }
    return list
  }

  @Query("SELECT count(id) FROM Event WHERE status = 0")
  abstract fun getEventCount(): LiveData<Long>

  /**
   * 重置不属于该session的事件状态为 default
   */
  @Query("UPDATE Event SET status = 0 WHERE session != :exceptSession")
  abstract fun resetEventStateExceptSession(exceptSession: String): Int

  /**
   * 更新所有事件状态
   */
  @Query("UPDATE Event SET status = :status")
  abstract fun updateEventState(status: Int): Int

  /**
   * 更新事件状态
   */
  @Query("UPDATE Event SET status = :status, session = :session WHERE id in (:keys)")
  abstract fun updateEventState(status: Int, session: String, keys: Array<String>)

  fun updateEventUploading(events: List<EventEntity>) {
    updateEventState(1, EventInfoStore.SESSION, getIds(events))
  }

  fun updateEventDefault(events: List<EventEntity>) {
    updateEventState(0, EventInfoStore.SESSION, getIds(events))
  }

  private fun getIds(list: List<EventEntity>): Array<String> {
    return list.map { it.id }.toTypedArray()
  }

  companion object {
    private const val TAG = "EventDao"
  }
}
