package app.event.db;

import db.Database;
import db.QueryStatement;

import androidx.annotation.NonNull;

public final class EventResetStatusQuery extends QueryStatement {
    @Override
    @NonNull
    public final String getQuery() {
        // Rows with a NULL session never match, because NULL != ? is not true.
        return "UPDATE Event SET status = 0 WHERE session != ?";
    }

    public EventResetStatusQuery(Database database) {
        super(database);
    }
}
