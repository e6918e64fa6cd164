// Stand-in for a shrunk CameraX class (library; not served), which only other kinds of
// app.callbacks.SwitchRunner use: only the members they call, no behaviour.
package androidx.camera.video.internal.audio;

public class a_2 {
    public static class c_2 {
    }
}
