// Stand-in for the program's own class AudioEventDispatcher (not in the tree), which only other kinds of app.callbacks.CallbackDispatchRunnable use:
// only the members they call, no behaviour.
package app.exoaudio;

import com.google.android.exoplayer2.j_2;

public class AudioEventDispatcher {
    public j_2.b listener;
}
