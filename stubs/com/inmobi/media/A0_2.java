// Stand-in for an ad SDK class (com.inmobi.media.A0_2), which only other kinds of
// app.callbacks.DispatchRunnable (DispatchRunnable2.kt) use: only the members they call, no behaviour.
package com.inmobi.media;

public class A0_2 {
    public static void b(C0_2 c, java.lang.ref.WeakReference<?> ref) {
    }
}
