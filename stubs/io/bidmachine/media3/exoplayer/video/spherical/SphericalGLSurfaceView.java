// Stand-in for an ad SDK class (io.bidmachine.media3.exoplayer.video.spherical.SphericalGLSurfaceView), which only other kinds of
// app.net.DispatchTask use: only the members they call, no behaviour.
package io.bidmachine.media3.exoplayer.video.spherical;

public class SphericalGLSurfaceView {
    public static void a(SphericalGLSurfaceView view) {
    }
}
