// Stand-in for the program's own class PendingEvent (not in the tree), which only other kinds of app.callbacks.ActionRunnable2 use:
// only the members they call, no behaviour.
package app.analytics;

import events.EventOptions;
import guru.core.analytics.data.model.EventItem;

public class PendingEvent {
    public PendingEvent(EventItem item, EventOptions options) {
    }
}
