// Stand-in for the program's own class AudioSourceCallback (not in the tree), which only other kinds of app.callbacks.SwitchRunner use:
// only the members they call, no behaviour.
package recorder;

import java.util.function.Consumer;

public class AudioSourceCallback {
    public Consumer<Object> consumer;
}
