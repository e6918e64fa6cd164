/*
 * Keeps the breadcrumb event source and analytics logger that other callbacks read, starting with
 * a placeholder source and an unavailable logger. The constructor hands a type-0
 * ListenerCallbackAdapter to the deferred connector. Once the connector arrives, that adapter
 * replays pendingListeners into a real source and swaps both volatile fields under this object's
 * lock.
 */
package analytics;

import remoteconfig.DeferredValue;

import androidx.annotation.GuardedBy;

import java.util.ArrayList;

public final class AnalyticsConnectorHolder {
    public volatile breadcrumbs.EventSource analyticsConnector;

    @GuardedBy("this")
    public final ArrayList<breadcrumbs.EventHandler> pendingListeners;

    public volatile events.AnalyticsLogger analyticsListener;

    public AnalyticsConnectorHolder(deferral.Deferred<analyticsapi.AnalyticsConnector> deferred) {
        breadcrumbs.EventSource source = new breadcrumbs.PlaceholderEventSource();
        events.AnalyticsLogger logger = new events.UnavailableAnalyticsLogger();
        this.analyticsConnector = source;
        this.pendingListeners = new ArrayList<>();
        this.analyticsListener = logger;
        ListenerCallbackAdapter adapter =
                new ListenerCallbackAdapter(this, 0);
        DeferredValue q = (DeferredValue) deferred;
        q.whenAvailable(adapter);
    }
}
