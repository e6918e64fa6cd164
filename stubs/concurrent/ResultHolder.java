// Stand-in for the program's own class ResultHolder (not in the tree), which only other kinds of
// app.doh.warmup.DataEventRunnable use: only the members they call, no behaviour.
package concurrent;

public class ResultHolder {
}
