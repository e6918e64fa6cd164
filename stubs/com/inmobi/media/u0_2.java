// Stand-in for a class of the InMobi SDK (ad SDK), which only other kinds of app.callbacks.CallbackRunnable2 use:
// only the members they call, no behaviour.
package com.inmobi.media;

public class u0_2 {
    public static void a(x7_2 tracker, C0_2 ad) {
    }
}
