// Stand-in for the program's own class TaskState (not in the tree), which only other kinds of
// app.doh.warmup.MultiArgRunnable use: only the members they call, no behaviour.
package work;

public class TaskState {
    public Holder state;

    public static class Holder {
        public Object value;
    }
}
