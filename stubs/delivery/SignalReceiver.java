// Stand-in for the program's own class SignalReceiver (not in the tree), which only other kinds of app.callbacks.ActionRunnable2 use:
// only the members they call, no behaviour.
package delivery;

import signal.model.Signal;

public interface SignalReceiver {
    void onSignal(Signal signal);
}
