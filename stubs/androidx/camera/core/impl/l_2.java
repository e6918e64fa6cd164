// Stand-in for a shrunk CameraX class (library; not served), which only other kinds of
// app.callbacks.SwitchRunner use: only the members they call, no behaviour.
package androidx.camera.core.impl;

import java.util.List;

public class l_2 {
    public static void a(List surfaces) {
    }
}
