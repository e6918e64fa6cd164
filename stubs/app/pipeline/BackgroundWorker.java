// Stand-in for the program's own class BackgroundWorker (not in the tree), which only other kinds of
// app.pipeline.TaskRunnable use: only the members they call, no behaviour.
package app.pipeline;

import android.os.HandlerThread;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;

public class BackgroundWorker {
    public ExecutorService executorService;
    public HandlerThread handlerThread;
    public Executor executor;
}
