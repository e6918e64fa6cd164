// Stand-in for the program's own class SurfaceSession (not in the tree), which only other kinds of
// app.doh.warmup.StreamEventRunnable use: only the members they call, no behaviour.
package rendering;

import android.view.Surface;
import app.pipeline.SurfaceSource;
import java.util.Map;
import java.util.concurrent.Executor;

public class SurfaceSession {
    public Executor executor;
    public Output output;
    public Map<SurfaceSource, Surface> surfaces;

    public interface Output {
        void attach(Surface surface);
    }
}
