// Stand-in for a class of the AndroidX library, which only other kinds of app.callbacks.SwitchRunner use:
// only the members they call, no behaviour.
package androidx.camera.core.impl;

public class DeferrableSurface {
    public void b() {
    }
}
