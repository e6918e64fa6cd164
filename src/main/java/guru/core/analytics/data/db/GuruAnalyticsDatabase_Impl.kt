/*
 * The Room implementation of GuruAnalyticsDatabase (what Room's compiler would generate): creates
 * the Event table the DAO's SQL reads and writes, and hands out EventDaoImpl.
 */
package guru.core.analytics.data.db

import androidx.room.DatabaseConfiguration
import androidx.room.InvalidationTracker
import androidx.room.RoomOpenHelper
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper
import app.event.db.EventDao
import app.event.db.EventDaoImpl

class GuruAnalyticsDatabase_Impl : GuruAnalyticsDatabase() {
    private val eventDao by lazy { EventDaoImpl(this) }

    override fun eventDao(): EventDao = eventDao

    override fun createOpenHelper(config: DatabaseConfiguration): SupportSQLiteOpenHelper {
        // Schema version 1, with the fixed IDENTITY string as both identity hashes.
        // onValidateSchema always reports success, so the Event table's columns are never compared
        // with EventEntity.
        val callback = RoomOpenHelper(config, object : RoomOpenHelper.Delegate(1) {
            override fun createAllTables(db: SupportSQLiteDatabase) {
                db.execSQL(CREATE_EVENT)
                db.execSQL(RoomOpenHelper_CREATE_MASTER)
                // RoomOpenHelper reads this row back when it opens the file and compares it with
                // IDENTITY. Changing IDENTITY therefore changes what an existing database file is
                // checked against.
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '$IDENTITY')")
            }

            override fun dropAllTables(db: SupportSQLiteDatabase) {
                // Only Event is dropped; room_master_table stays.
                db.execSQL("DROP TABLE IF EXISTS `Event`")
            }

            override fun onCreate(db: SupportSQLiteDatabase) {}

            // This starts watching the Event table named in createInvalidationTracker, so Room can
            // notify observers of changes to it.
            override fun onOpen(db: SupportSQLiteDatabase) {
                internalInitInvalidationTracker(db)
            }

            override fun onValidateSchema(db: SupportSQLiteDatabase) = RoomOpenHelper.ValidationResult(true, null)
        }, IDENTITY, IDENTITY)
        return config.sqliteOpenHelperFactory.create(
            SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(callback).build()
        )
    }

    override fun createInvalidationTracker() = InvalidationTracker(this, "Event")

    override fun clearAllTables() {
        // Removes every stored event but keeps the table and the master row.
        openHelper.writableDatabase.execSQL("DELETE FROM `Event`")
    }

    private companion object {
        const val IDENTITY = "guru_analytics_event_v1"
        /**
         * The columns mirror EventEntity's fields one for one, with id as the primary key. Any
         * field added to the entity needs a matching column here and a new IDENTITY.
         */
        const val CREATE_EVENT = "CREATE TABLE IF NOT EXISTS `Event` (`id` TEXT NOT NULL, `session` TEXT, " +
            "`json` TEXT, `ext` TEXT, `priority` INTEGER NOT NULL, `status` INTEGER NOT NULL, " +
            "`at` INTEGER NOT NULL, `event` TEXT, `version` INTEGER NOT NULL, PRIMARY KEY(`id`))"
        const val RoomOpenHelper_CREATE_MASTER =
            "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)"
    }
}
