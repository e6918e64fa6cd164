/*
 * Room statement taking a row limit twice. If Event holds more rows than the first value, rows
 * past the newest count given by the second are deleted. With 120 rows and both at 100, the 20
 * oldest go.
 */
package app.event.db;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

import androidx.annotation.NonNull;

public final class EventTrimQuery extends SharedSQLiteStatement {
    @Override
    @NonNull
    public final String createQuery() {
        return "DELETE FROM Event WHERE (SELECT count(id) FROM Event) > ? AND at IN (SELECT at FROM Event ORDER BY at DESC LIMIT(SELECT count(id) FROM Event) OFFSET ?)";
    }

    public EventTrimQuery(RoomDatabase database) {
        super(database);
    }
}
