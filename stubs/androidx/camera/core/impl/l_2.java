// Stand-in for a class of the AndroidX library, which only other kinds of app.callbacks.SwitchRunner use:
// only the members they call, no behaviour.
package androidx.camera.core.impl;

import java.util.List;

public class l_2 {
    public static void a(List<Object> surfaces) {
    }
}
