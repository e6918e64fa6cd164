// Stand-in for the program's own class Signal (not in the tree), which only other kinds of app.callbacks.ActionRunnable2 use:
// only the members they call, no behaviour.
package signal.model;

public class Signal {
}
