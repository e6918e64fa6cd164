/*
 * Room statement that deletes every Event row whose at is strictly less than the bound value; Room
 * compiles it once and reuses it.
 */
package app.event.db;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

import androidx.annotation.NonNull;

public final class EventDeleteOlderQuery extends SharedSQLiteStatement {
    @Override
    @NonNull
    public final String createQuery() {
        return "DELETE FROM Event WHERE at < ?";
    }

    public EventDeleteOlderQuery(RoomDatabase database) {
        super(database);
    }
}
