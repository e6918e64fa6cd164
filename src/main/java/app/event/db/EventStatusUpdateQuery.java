/*
 * Room statement with no WHERE clause, so it sets the bound status on every row of Event at once.
 */
package app.event.db;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

import androidx.annotation.NonNull;

public final class EventStatusUpdateQuery extends SharedSQLiteStatement {
    @Override
    @NonNull
    public final String createQuery() {
        return "UPDATE Event SET status = ?";
    }

    public EventStatusUpdateQuery(RoomDatabase database) {
        super(database);
    }
}
