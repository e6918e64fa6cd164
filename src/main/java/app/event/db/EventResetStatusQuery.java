/*
 * Room statement that sets status to 0 on Event rows whose session differs from the bound one;
 * rows with NULL session never match.
 */
package app.event.db;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

import androidx.annotation.NonNull;

public final class EventResetStatusQuery extends SharedSQLiteStatement {
    @Override
    @NonNull
    public final String createQuery() {
        return "UPDATE Event SET status = 0 WHERE session != ?";
    }

    public EventResetStatusQuery(RoomDatabase database) {
        super(database);
    }
}
