// Stand-in for an ad SDK class (com.inmobi.media.tc), which only other kinds of
// app.callbacks.DispatchRunnable (DispatchRunnable2.kt) use: only the members they call, no behaviour.
package com.inmobi.media;

public class tc {
    public static void a(tc t, com.inmobi.ads.AdMetaInfo info) {
    }
}
