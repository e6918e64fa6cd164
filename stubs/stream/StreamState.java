// Stand-in for the program's own class StreamState (not in the tree), which only other kinds of
// app.runnables.TaggedRunnable use: only the members they call, no behaviour.
package stream;

public enum StreamState {
    Healthy
}
