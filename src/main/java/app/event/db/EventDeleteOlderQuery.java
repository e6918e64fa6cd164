package app.event.db;

import db.Database;
import db.QueryStatement;

import androidx.annotation.NonNull;

public final class EventDeleteOlderQuery extends QueryStatement {
    @Override
    @NonNull
    public final String getQuery() {
        // Strictly less than: a row exactly at the cutoff is kept.
        return "DELETE FROM Event WHERE at < ?";
    }

    public EventDeleteOlderQuery(Database database) {
        super(database);
    }
}
