// Stand-in for the program's own class ViewController (not in the tree), which only other kinds of
// app.doh.warmup.SimpleRunnable use: only the members they call, no behaviour.
package app.pipeline;

public interface ViewController {
    void release();
}
