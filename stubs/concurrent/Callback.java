// Stand-in for the program's own class Callback (not in the tree), which only other kinds of
// app.doh.warmup.DataEventRunnable use: only the members they call, no behaviour.
package concurrent;

public interface Callback {
}
