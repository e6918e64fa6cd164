// Stand-in for the analytics SDK's event item (guru.core.analytics, not in the build yet), which only other kinds of app.callbacks.ActionRunnable2 use:
// only the members they call, no behaviour.
package guru.core.analytics.data.model;

public class EventItem {
}
