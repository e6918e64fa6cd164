// Stand-in for the program's own class SurfaceCallback (not in the tree), which only other kinds of
// app.doh.warmup.StreamEventRunnable use: only the members they call, no behaviour.
package rendering;

import app.pipeline.SurfaceSource;

public class SurfaceCallback {
    public SurfaceCallback(SurfaceSession session, SurfaceSource source) {
    }
}
