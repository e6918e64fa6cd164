// Stand-in for a class of the AndroidX library, which only other kinds of app.callbacks.SwitchRunner and app.callbacks.MiscRunnable use:
// only the members they call, no behaviour.
package androidx.camera.video.internal.audio;

public class a_2 {
    public e_2 g;

    public void c(e_2 state) {
    }

    public void e() {
    }

    public interface c_2 {
    }

    public enum e_2 {
        CONFIGURED, STARTED, RELEASED
    }
}
