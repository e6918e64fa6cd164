// Stand-in for the program's own class GlRenderer (not in the tree), which only other kinds of
// app.async.DispatchTask use: only the members they call, no behaviour.
package app.runnables;

import android.view.Surface;
import app.core.SurfaceSource;
import java.util.Map;

public class GlRenderer {
    public SurfaceSource surfaceSource;
    public Output output;
    public Map<Object, Object> surfaces;

    public interface Output {
        void setSurface(Surface surface);
    }
}
