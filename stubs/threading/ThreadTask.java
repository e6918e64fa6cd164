// Stand-in for the program's own class ThreadTask (not in the tree), which only other kinds of app.callbacks.BrightnessRunner use:
// only the members they call, no behaviour.
package threading;

import android.os.StrictMode;

public class ThreadTask {
    public int threadPriority;
    public StrictMode.ThreadPolicy threadPolicy;
}
