/*
 * One row of the event table Event: the event's JSON, its priority, upload status (0 waiting,
 * 1 being uploaded) and time.
 */
package guru.core.analytics.data.db.model

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "Event")
class EventEntity(
    @JvmField @PrimaryKey val id: String?,
    @JvmField val session: String?,
    @JvmField val json: String?,
    @JvmField val ext: String?,
    @JvmField val priority: Int,
    @JvmField val status: Int,
    @JvmField val at: Long,
    @JvmField val event: String?,
    @JvmField val version: Int,
)
