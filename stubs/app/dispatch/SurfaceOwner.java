// Stand-in for the program's own class SurfaceOwner (not in the tree), which only other kinds of
// app.async.DispatchTask use: only the members they call, no behaviour.
package app.dispatch;

import android.view.Surface;
import app.core.SurfaceSource;

public interface SurfaceOwner {
    Surface createSurface(SurfaceSource source, Object onRelease);
}
