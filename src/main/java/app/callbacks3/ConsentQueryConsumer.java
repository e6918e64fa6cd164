/*
 * Implements four callback interfaces over two stored references, and each method casts them to
 * different types. The database function loads a batch of stored events for a transport key. It
 * takes events at the key's own priority first, then tops up from the other priorities until the
 * batch limit is reached. It then reads each event's metadata rows in one query and rebuilds the
 * events that have any, keeping load order. The other three methods pass the two references to a
 * wrapper parser helper, a pending-event load on a scheduler's store, and a consent helper.
 */
package app.callbacks3;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.google.android.ump.ConsentInformation;
import com.smaato.sdk.video.fi.NonNullConsumer;
import com.smaato.sdk.video.vast.parser.ParseResult;
import com.smaato.sdk.video.vast.parser.WrapperParser;

import eventstore.LocalEventStore;
import eventstore.StoreConfig;
import eventstore.StoredEvent;
import eventstore.StoredEventValue;

import guru.core.consent.gdpr.ConsentManager;
import guru.core.consent.gdpr.ConsentRequest;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.ListIterator;
import java.util.Set;

import priorities.EventPriority;

import scheduling.UploadScheduler;

import sync.Guard;

import transport.EventRecord;
import transport.TransportKey;

public final class ConsentQueryConsumer implements NonNullConsumer, ConsentInformation.OnConsentInfoUpdateSuccessListener, Guard.Section, LocalEventStore.DbFunction {
    /**
     * Cast differently per method: a list, an event store, an upload scheduler or a consent
     * manager. The constructor must therefore receive whatever the method that will be called
     * expects.
     */
    public final Object consentManager;
    /**
     * Likewise cast per method: a list, a transport key or a consent request.
     */
    public final Object request;

    public ConsentQueryConsumer(Object consentManager, Object request) {
        this.consentManager = consentManager;
        this.request = request;
    }

    @Override // com.smaato.sdk.video.fi.NonNullConsumer
    public void accept(Object o) {
        ParseResult parseResult = (ParseResult) o;
        // The parse result is forwarded with both lists to the wrapper parser helper.
        WrapperParser.g((List) this.consentManager, (List) this.request, parseResult);
    }

    @Override // eventstore.LocalEventStore.DbFunction
    public Object apply(Object obj) {
        SQLiteDatabase database = (SQLiteDatabase) obj;
        LocalEventStore store = (LocalEventStore) this.consentManager;
        StoreConfig config = store.config;
        // The limit counts all priorities together. For example, with a limit of 100 and 70 events
        // at the key's priority, at most 30 more are requested from the rest.
        int batchSize = config.maxBatchSize();
        TransportKey key = (TransportKey) this.request;
        ArrayList events = store.loadEvents(database, key, batchSize);
        // Priorities are visited in declaration order, so earlier ones fill any leftover room
        // first.
        EventPriority[] values = EventPriority.values();
        int length = values.length;
        int i = 0;
        // fill the remaining batch room with events of the other priorities
        while (true) {
            if (i >= length) {
                break;
            }
            EventPriority priority = values[i];
            // The key's own priority was loaded above and is skipped so its events are not
            // requested twice.
            if (priority != key.priority) {
                int remaining = config.maxBatchSize() - events.size();
                // Stops as soon as the batch is full; later priorities get no room.
                if (remaining <= 0) {
                    break;
                }
                events.addAll(store.loadEvents(database, key.withPriority(priority), remaining));
            }
            i++;
        }
        // Maps each event id to the set of its metadata entries, built from one query for the
        // whole batch rather than one per event.
        HashMap hashMap = new HashMap();
        StringBuilder sb = new StringBuilder();
        // Ids are numeric and written straight into the IN list; ids 4, 9 and 12 give event_id IN
        // (4,9,12).
        sb.append("event_id IN (");
        for (int j = 0; j < events.size(); j++) {
            sb.append(((StoredEvent) events.get(j)).getId());
            // Writes a comma after every id but the last.
            if (j < events.size() - 1) {
                sb.append(',');
            }
        }
        sb.append(')');
        // The column order here fixes the indexes read below: 0 is the id, 1 the name and 2 the
        // value.
        Cursor query = database.query("event_metadata", new String[]{"event_id", "name", "value"}, sb.toString(), null, null, null, null);
        try {
            Cursor cursor = query;
            while (cursor.moveToNext()) {
                long eventId = cursor.getLong(0);
                // A HashSet is used, so repeated entries collapse only as far as MetadataEntry's
                // equality allows.
                Set set = (Set) hashMap.get(Long.valueOf(eventId));
                if (set == null) {
                    set = new HashSet();
                    hashMap.put(Long.valueOf(eventId), set);
                }
                set.add(new LocalEventStore.MetadataEntry(cursor.getString(1), cursor.getString(2)));
            }
        } finally {
            // Closed in finally so the cursor is released even if a read throws.
            query.close();
        }
        // A ListIterator lets each event be replaced in place, so the batch order is kept.
        ListIterator listIterator = events.listIterator();
        while (listIterator.hasNext()) {
            StoredEvent storedEvent = (StoredEvent) listIterator.next();
            // Events without metadata rows stay exactly as loaded.
            if (hashMap.containsKey(Long.valueOf(storedEvent.getId()))) {
                EventRecord.Builder recordBuilder = storedEvent.getEvent().toBuilder();
                for (LocalEventStore.MetadataEntry entry : (Set<LocalEventStore.MetadataEntry>) hashMap.get(Long.valueOf(storedEvent.getId()))) {
                    recordBuilder.addMetadata(entry.name, entry.value);
                }
                // The id and target are carried over; only the event payload gains the metadata.
                listIterator.set(new StoredEventValue(storedEvent.getId(), storedEvent.getTarget(), recordBuilder.build()));
            }
        }
        return events;
    }

    @Override // sync.Guard.Section
    public Object execute() {
        // Runs inside the guard section and reads the pending events for the key from the
        // scheduler's store.
        return ((UploadScheduler) this.consentManager).store.loadPending((TransportKey) this.request);
    }

    @Override // com.google.android.ump.ConsentInformation.OnConsentInfoUpdateSuccessListener
    public void onConsentInfoUpdateSuccess() {
        // Hands both references to the consent helper once the consent info has updated.
        ConsentManager.a((ConsentManager) this.consentManager, (ConsentRequest) this.request);
    }
}
