// Stand-in for the program's own class EventOptions (not in the tree), which only other kinds of app.callbacks.ActionRunnable2 use:
// only the members they call, no behaviour.
package events;

public class EventOptions {
}
