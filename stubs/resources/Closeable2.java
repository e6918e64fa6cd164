// Stand-in for the program's own class Closeable2 (not in the tree), which only other kinds of
// app.doh.warmup.SimpleRunnable use: only the members they call, no behaviour.
package resources;

public interface Closeable2 {
    void close();
}
