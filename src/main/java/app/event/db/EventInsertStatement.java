package app.event.db;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;

import androidx.annotation.NonNull;

import androidx.sqlite.db.SupportSQLiteStatement;
import guru.core.analytics.data.db.model.EventEntity;

/**
 * Binds one EventEntity to the insert. INSERT OR REPLACE overwrites a row that clashes on a
 * unique key, so saving the same id again replaces it.
 */
public final class EventInsertStatement extends EntityInsertionAdapter {
    @Override
    @NonNull
    public final String createQuery() {
        return "INSERT OR REPLACE INTO `Event` (`id`,`session`,`json`,`ext`,`priority`,`status`,`at`,`event`,`version`) VALUES (?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public final void bind(@NonNull SupportSQLiteStatement statement, @NonNull Object entity) {
        // Parameter indexes are 1-based and follow the column order in createQuery. Changing one
        // order without the other puts values into the wrong columns.
        EventEntity record = (EventEntity) entity;
        String id = record.id;
        // Null text fields are stored as SQL NULL. priority, status, at and version are always
        // bound.
        if (id == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, id);
        }
        String session = record.session;
        if (session == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, session);
        }
        String json = record.json;
        if (json == null) {
            statement.bindNull(3);
        } else {
            statement.bindString(3, json);
        }
        String ext = record.ext;
        if (ext == null) {
            statement.bindNull(4);
        } else {
            statement.bindString(4, ext);
        }
        statement.bindLong(5, record.priority);
        statement.bindLong(6, record.status);
        statement.bindLong(7, record.at);
        String eventName = record.event;
        if (eventName == null) {
            statement.bindNull(8);
        } else {
            statement.bindString(8, eventName);
        }
        statement.bindLong(9, record.version);
    }

    public EventInsertStatement(RoomDatabase database) {
        super(database);
    }
}
