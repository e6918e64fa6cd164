// Stand-in for a shrunk CameraX class (library; not served), which only other kinds of
// app.callbacks.SwitchRunner use: only the members they call, no behaviour.
package androidx.camera.video.internal.audio;

public class a_2 {
    public e_2 g;

    public void c(e_2 state) {
    }

    public void e() {
    }

    public static class c_2 {
    }

    public enum e_2 {
        CONFIGURED, STARTED, RELEASED
    }
}
