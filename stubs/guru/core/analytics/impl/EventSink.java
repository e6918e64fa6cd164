// Stand-in for the analytics SDK's event sink (guru/core/analytics/impl/EventSink.kt stays out of the build, with another shape), which only other kinds of app.callbacks.ActionRunnable2 use:
// only the members they call, no behaviour.
package guru.core.analytics.impl;

import app.analytics.PendingEvent;
import events.EventOptions;
import guru.core.analytics.data.model.EventItem;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.atomic.AtomicBoolean;

public class EventSink {
    public static final AtomicBoolean initialized = new AtomicBoolean(false);
    public static final ConcurrentLinkedQueue<PendingEvent> pendingEvents = new ConcurrentLinkedQueue<>();

    public static void deliverEvent(EventItem item, EventOptions options, long delay) {
    }
}
