// Stand-in for the program's own class AudioEncoder (not in the tree), which only other kinds of app.callbacks.ActionRunnable use:
// only the members they call, no behaviour.
package encoding;

public class AudioEncoder {
    public void start() {
    }

    public void encode(byte[] chunk) {
    }
}
