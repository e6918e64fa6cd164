// Stand-in for the program's own class GuardedExecutor (not in the tree), which only other kinds of
// app.pipeline.TaskRunnable use: only the members they call, no behaviour.
package app.pipeline;

import java.util.concurrent.ExecutorService;

public class GuardedExecutor {
    public final Object lock = new Object();
    public ExecutorService delegate;
}
