// Stand-in for the program's own class SurfaceSource, whose file stays out of the build (it needs camera
// pipeline code); only other kinds of app.doh.warmup.StreamEventRunnable use it: only the members they call,
// no behaviour.
package app.pipeline;

import android.view.Surface;

public interface SurfaceSource {
    Surface createSurface(Object executor, Object listener);
}
