/*
 * Room statement that deletes the Event row whose id equals the bound value; an unmatched id
 * deletes nothing.
 */
package app.event.db;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

import androidx.annotation.NonNull;


public final class EventDeleteStatement extends SharedSQLiteStatement {
    @Override
    @NonNull
    public final String createQuery() {
        return "DELETE FROM `Event` WHERE `id` = ?";
    }

    public EventDeleteStatement(RoomDatabase database) {
        super(database);
    }
}
