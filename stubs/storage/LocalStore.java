// Stand-in for the program's own class LocalStore (not in the tree), which only other kinds of
// app.runnables.TaggedRunnable use: only the members they call, no behaviour.
package storage;

public class LocalStore {
    public Scheduler scheduler;

    public interface Scheduler {
        void start();
    }
}
