package app.event.db;

import db.Database;
import db.DeleteStatement;

import androidx.annotation.NonNull;

import model.Event;

public final class EventDeleteStatement extends DeleteStatement<Event> {
    @Override
    @NonNull
    public final String getQuery() {
        // Removes the row with the bound id; an id with no row deletes nothing.
        return "DELETE FROM `Event` WHERE `id` = ?";
    }

    public EventDeleteStatement(Database database) {
        super(database);
    }
}
