// Stand-in for the program's own class SurfaceReleaseConsumer, whose file stays out of the build (it needs GL
// rendering code); only other kinds of app.async.DispatchTask use it: only the members they call, no
// behaviour.
package app.runnables;

import app.dispatch.SurfaceOwner;

public class SurfaceReleaseConsumer {
    public SurfaceReleaseConsumer(GlRenderer renderer, SurfaceOwner owner) {
    }
}
