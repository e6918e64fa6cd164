package app.event.db;

import db.Database;
import db.QueryStatement;

import androidx.annotation.NonNull;

public final class EventStatusUpdateQuery extends QueryStatement {
    @Override
    @NonNull
    public final String getQuery() {
        // No WHERE clause, so the bound status goes to every Event row.
        return "UPDATE Event SET status = ?";
    }

    public EventStatusUpdateQuery(Database database) {
        super(database);
    }
}
