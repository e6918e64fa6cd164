// Stand-in for a class of the InMobi SDK (ad SDK), which only other kinds of app.callbacks.ActionRunnable2, app.callbacks.DispatchRunnable2, app.callbacks.CallbackDispatchRunnable and app.callbacks.PendingAction use:
// only the members they call, no behaviour.
package com.inmobi.media;

import com.inmobi.ads.AdMetaInfo;
import java.util.Map;

public class tc {
    public static void a(tc ad, AdMetaInfo info) {
    }

    public static void a(tc ad, byte[] data) {
    }

    public static void a(tc ad, Yb_2 value) {
    }

    public static void b(tc ad, Map map) {
    }
}
