// Stand-in for a class of the InMobi SDK (ad SDK), which only other kinds of app.callbacks.ActionRunnable2 and app.callbacks.DispatchRunnable2 use:
// only the members they call, no behaviour.
package com.inmobi.media;

import java.lang.ref.WeakReference;

public class A0_2 {
    public static void a(C0_2 ad, WeakReference reference) {
    }

    public static void b(C0_2 ad, WeakReference reference) {
    }
}
