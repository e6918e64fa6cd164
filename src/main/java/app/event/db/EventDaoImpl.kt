/*
 * Implements EventDao over a Room database, running each query inside a database transaction.
 * Prepared statements held in fields are acquired, bound and released on every call. queryPending
 * and markStatus instead build their query per call, because the limit or the number of ids
 * changes. takeEvents and deleteExpiredEvents wrap the base class's two-step logic in one outer
 * transaction so both steps commit together. Every other method first asserts that it is not
 * inside a suspending transaction.
 */
package app.event.db

import android.database.Cursor

import androidx.room.RoomSQLiteQuery as BoundQuery
import androidx.room.util.appendPlaceholders
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import androidx.sqlite.db.SupportSQLiteStatement as CompiledStatement
import guru.core.analytics.data.db.model.EventEntity

import guru.core.analytics.data.db.GuruAnalyticsDatabase_Impl

import java.util.ArrayList

import kotlin.Pair


public class EventDaoImpl(
    __db: GuruAnalyticsDatabase_Impl,
) : EventDao() {
    /**
     * The database that every statement and transaction in this class runs on.
     */
    val __db: GuruAnalyticsDatabase_Impl

    /**
     * Compiled insert for one event, used only by insert.
     */
    val __insertAdapterOfEvent: EventInsertStatement

    /**
     * Delete statement reused for each event in deleteEvents, acquired once per call and released
     * in a finally.
     */
    val __deleteAdapterOfEvent: EventDeleteStatement

    /**
     * Prepared update that binds the session at position 1, acquired per call and released in a
     * finally.
     */
    val __preparedStmtOfResetStatusExceptSession: EventResetStatusQuery

    /**
     * Prepared delete that binds the cutoff at position 1, acquired per call and released in a
     * finally.
     */
    val __preparedStmtOfDeleteEventsBefore: EventDeleteOlderQuery

    init {
        this.__db = __db
        this.__insertAdapterOfEvent = EventInsertStatement(__db)
        this.__deleteAdapterOfEvent = EventDeleteStatement(__db)
        EventStatusUpdateQuery(__db)
        this.__preparedStmtOfResetStatusExceptSession = EventResetStatusQuery(__db)
        this.__preparedStmtOfDeleteEventsBefore = EventDeleteOlderQuery(__db)
        EventTrimQuery(__db)
    }

    public override fun insert(event: EventEntity) {
        // The insert commits only if setTransactionSuccessful is reached. A throw from the adapter
        // ends the transaction without keeping the row.
        this.__db.assertNotSuspendingTransaction()
        this.__db.beginTransaction()
        try {
            this.__insertAdapterOfEvent.insert(event)
            this.__db.setTransactionSuccessful()
        } finally {
            this.__db.endTransaction()
        }
    }

    public override fun deleteEventsBefore(since: Long): Int {
        this.__db.assertNotSuspendingTransaction()
        // The cutoff is bound before the transaction starts. The outer finally releases the
        // statement even if the transaction throws, so it can be acquired again.
        val _stmt: CompiledStatement = this.__preparedStmtOfDeleteEventsBefore.acquire()
        _stmt.bindLong(1, since)
        try {
            this.__db.beginTransaction()
            try {
                // Returns the number of rows the statement deleted.
                val _result: Int = _stmt.executeUpdateDelete()
                this.__db.setTransactionSuccessful()
                return _result
            } finally {
                this.__db.endTransaction()
            }
        } finally {
            this.__preparedStmtOfDeleteEventsBefore.release(_stmt)
        }
    }

    /**
     * All events are deleted by id in one transaction. If any row throws, setTransactionSuccessful
     * is never reached and none of the deletes are kept.
     */
    public override fun deleteEvents(events: List<EventEntity>) {
        this.__db.assertNotSuspendingTransaction()
        this.__db.beginTransaction()
        try {
            val _stmt: CompiledStatement = this.__deleteAdapterOfEvent.acquire()
            try {
                // Each event is bound by its id only.
                for (_item: EventEntity in events) {
                    val _tmpId: String? = _item.id
                    // A null id is bound as NULL rather than skipped, so the statement still runs
                    // once for every event.
                    if (_tmpId == null) {
                        _stmt.bindNull(1)
                    } else {
                        _stmt.bindString(1, _tmpId)
                    }
                    _stmt.executeUpdateDelete()
                }
            } finally {
                this.__deleteAdapterOfEvent.release(_stmt)
            }
            this.__db.setTransactionSuccessful()
        } finally {
            this.__db.endTransaction()
        }
    }

    public override fun deleteExpiredEvents(since: Long): Pair<Int, Int> {
        // The outer transaction makes the base class's delete and reset commit together, even
        // though each opens and ends its own nested transaction. If either throws,
        // setTransactionSuccessful is skipped and neither change is kept.
        this.__db.beginTransaction()
        try {
            val _result: Pair<Int, Int> = super.deleteExpiredEvents(since)
            this.__db.setTransactionSuccessful()
            return _result
        } finally {
            this.__db.endTransaction()
        }
    }

    public override fun queryPending(count: Int): ArrayList<EventEntity> {
        // Returns at most count status-0 rows, lowest priority first, then oldest at first.
        // Example: rows (priority 1, at 5), (0, 9) and (0, 3) with count 2 return (0, 3) then (0,
        // 9). In SQLite a negative limit means no bound, and 0 returns an empty list.
        val _sql: String = "SELECT * FROM Event WHERE status = 0 ORDER BY priority ASC, at ASC LIMIT ?"
        val _statement: BoundQuery = BoundQuery.acquire(_sql, 1)
        var _argIndex: Int = 1
        _statement.bindLong(_argIndex, count.toLong())
        this.__db.assertNotSuspendingTransaction()
        val _cursorDb: Cursor = query(this.__db, _statement, false, null)
        try {
            // getColumnIndexOrThrow fails fast if a column is missing. The finally still closes the
            // cursor and releases the statement.
            val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursorDb, "id")
            val _cursorIndexOfSession: Int = getColumnIndexOrThrow(_cursorDb, "session")
            val _cursorIndexOfJson: Int = getColumnIndexOrThrow(_cursorDb, "json")
            val _cursorIndexOfExt: Int = getColumnIndexOrThrow(_cursorDb, "ext")
            val _cursorIndexOfPriority: Int = getColumnIndexOrThrow(_cursorDb, "priority")
            val _cursorIndexOfStatus: Int = getColumnIndexOrThrow(_cursorDb, "status")
            val _cursorIndexOfAt: Int = getColumnIndexOrThrow(_cursorDb, "at")
            val _cursorIndexOfEvent: Int = getColumnIndexOrThrow(_cursorDb, "event")
            val _cursorIndexOfVersion: Int = getColumnIndexOrThrow(_cursorDb, "version")
            // getCount sizes the list up front. The loop then adds rows in cursor order, which is
            // the SQL order.
            val _result: ArrayList<EventEntity> = ArrayList<EventEntity>(_cursorDb.getCount())
            while (_cursorDb.moveToNext()) {
                val _item: EventEntity
                val _tmpId: String?
                if (_cursorDb.isNull(_cursorIndexOfId)) {
                    _tmpId = null
                } else {
                    _tmpId = _cursorDb.getString(_cursorIndexOfId)
                }
                val _tmpSession: String?
                if (_cursorDb.isNull(_cursorIndexOfSession)) {
                    _tmpSession = null
                } else {
                    _tmpSession = _cursorDb.getString(_cursorIndexOfSession)
                }
                val _tmpJson: String?
                if (_cursorDb.isNull(_cursorIndexOfJson)) {
                    _tmpJson = null
                } else {
                    _tmpJson = _cursorDb.getString(_cursorIndexOfJson)
                }
                val _tmpExt: String?
                if (_cursorDb.isNull(_cursorIndexOfExt)) {
                    _tmpExt = null
                } else {
                    _tmpExt = _cursorDb.getString(_cursorIndexOfExt)
                }
                val _tmpPriority: Int
                // Priority, status, at and version are read without a null check.
                _tmpPriority = _cursorDb.getInt(_cursorIndexOfPriority)
                val _tmpStatus: Int
                _tmpStatus = _cursorDb.getInt(_cursorIndexOfStatus)
                val _tmpAt: Long
                _tmpAt = _cursorDb.getLong(_cursorIndexOfAt)
                val _tmpEvent: String?
                if (_cursorDb.isNull(_cursorIndexOfEvent)) {
                    _tmpEvent = null
                } else {
                    _tmpEvent = _cursorDb.getString(_cursorIndexOfEvent)
                }
                val _tmpVersion: Int
                _tmpVersion = _cursorDb.getInt(_cursorIndexOfVersion)
                // Arguments follow the order id, session, json, ext, priority, status, at, event,
                // version.
                _item = EventEntity(
                    _tmpId,
                    _tmpSession,
                    _tmpJson,
                    _tmpExt,
                    _tmpPriority,
                    _tmpStatus,
                    _tmpAt,
                    _tmpEvent,
                    _tmpVersion,
                )
                _result.add(_item)
            }
            return _result
        } finally {
            _cursorDb.close()
            _statement.release()
        }
    }

    public override fun takeEvents(count: Int): ArrayList<EventEntity> {
        // The select and the status update share this transaction, so rows are committed as taken
        // only together with their new status. If markStatus throws, nothing is committed and the
        // rows stay at status 0.
        this.__db.beginTransaction()
        try {
            val _result: ArrayList<EventEntity> = super.takeEvents(count)
            this.__db.setTransactionSuccessful()
            return _result
        } finally {
            this.__db.endTransaction()
        }
    }

    public override fun resetStatusExceptSession(session: String): Int {
        this.__db.assertNotSuspendingTransaction()
        // The session is bound once at position 1, and the update returns how many rows it
        // changed.
        val _stmt: CompiledStatement = this.__preparedStmtOfResetStatusExceptSession.acquire()
        _stmt.bindString(1, session)
        try {
            this.__db.beginTransaction()
            try {
                val _result: Int = _stmt.executeUpdateDelete()
                this.__db.setTransactionSuccessful()
                return _result
            } finally {
                this.__db.endTransaction()
            }
        } finally {
            this.__preparedStmtOfResetStatusExceptSession.release(_stmt)
        }
    }

    public override fun markStatus(session: String, ids: Array<String?>, status: Int) {
        this.__db.assertNotSuspendingTransaction()
        val _stringBuilder: StringBuilder = StringBuilder()
        // Built per call because the number of placeholders depends on ids.size. Example: three
        // ids give UPDATE Event SET status = ?, session = ? WHERE id in (?,?,?).
        _stringBuilder.append("UPDATE Event SET status = ")
        _stringBuilder.append("?")
        _stringBuilder.append(", session = ")
        _stringBuilder.append("?")
        _stringBuilder.append(" WHERE id in (")
        val _inputSize: Int = ids.size
        appendPlaceholders(_stringBuilder, _inputSize)
        _stringBuilder.append(")")
        val _sql: String = _stringBuilder.toString()
        val _stmt: CompiledStatement = this.__db.compileStatement(_sql)
        var _argIndex: Int = 1
        // status fills position 1 and session position 2, so ids start at 3. With three ids they
        // fill positions 3, 4 and 5.
        _stmt.bindLong(_argIndex, status.toLong())
        _argIndex = 2
        _stmt.bindString(_argIndex, session)
        _argIndex = 3
        for (_item: String? in ids) {
            // A null id is bound as NULL so that each later id keeps its own position.
            if (_item == null) {
                _stmt.bindNull(_argIndex)
            } else {
                _stmt.bindString(_argIndex, _item)
            }
            _argIndex++
        }
        // Only the execution runs inside the transaction; compiling and binding happen before it.
        // The changed-row count is not returned.
        this.__db.beginTransaction()
        try {
            _stmt.executeUpdateDelete()
            this.__db.setTransactionSuccessful()
        } finally {
            this.__db.endTransaction()
        }
    }

    public companion object {
        const val RESERVED: Int = 0
    }
}
