// Stand-in for the program's own class FutureAdapter (not in the tree), which only other kinds of
// app.plugin.CallbackRunnable use: only the members they call, no behaviour.
package futures;

public class FutureAdapter {
    public static class Completer {
        public boolean set(Object value) {
            return false;
        }
    }
}
