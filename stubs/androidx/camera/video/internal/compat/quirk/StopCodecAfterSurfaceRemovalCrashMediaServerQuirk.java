// Stand-in for CameraX (library; not served), which only other kinds of app.plugin.BackgroundTask use:
// only the members they call, no behaviour.
package androidx.camera.video.internal.compat.quirk;

public class StopCodecAfterSurfaceRemovalCrashMediaServerQuirk {
}
