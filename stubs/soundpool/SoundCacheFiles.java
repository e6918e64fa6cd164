// Stand-in for the program's own class SoundCacheFiles (not in the tree), which only other kinds of app.callbacks.MethodRunnable use:
// only the members they call, no behaviour.
package soundpool;

public class SoundCacheFiles {
    public static final Object lock = new Object();
}
