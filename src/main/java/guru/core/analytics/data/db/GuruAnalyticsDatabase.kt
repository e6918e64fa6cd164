/*
 * The analytics event database (file guru_analytics.db, table Event), one per process.
 */
package guru.core.analytics.data.db

import android.content.Context
import androidx.room.Room
import androidx.room.RoomDatabase
import app.event.db.EventDao

abstract class GuruAnalyticsDatabase : RoomDatabase() {
    abstract fun eventDao(): EventDao

    companion object {
        @Volatile
        var instance: GuruAnalyticsDatabase? = null

        /**
         * The volatile instance is checked once without a lock and again under the companion's
         * lock. Callers racing on first use therefore build only one Room database, and the
         * application context is used so no activity is held by it.
         */
        fun getInstance(context: Context): GuruAnalyticsDatabase = instance ?: synchronized(this) {
            instance ?: Room.databaseBuilder(
                context.applicationContext, GuruAnalyticsDatabase::class.java, "guru_analytics.db"
            ).build().also { instance = it }
        }
    }
}
