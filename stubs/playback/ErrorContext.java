// Stand-in for the program's own class ErrorContext (not in the tree), which only other kinds of app.callbacks.ActionRunnable2, app.callbacks.InsetsRunner and app.callbacks.DeviceRunner use:
// only the members they call, no behaviour.
package playback;

import com.google.android.exoplayer2.j_2;

public class ErrorContext {
    public j_2.b eventTarget;
    public j_2.b listener;
}
