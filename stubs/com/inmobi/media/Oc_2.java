// Stand-in for a shrunk InMobi SDK class (ad SDK), which only other kinds of app.doh.warmup.LogEventRunnable
// use: only the members they call, no behaviour.
package com.inmobi.media;

import com.inmobi.commons.core.configs.AdConfig;

public class Oc_2 {
    public static void b(h_2 target, AdConfig config, Pc_2 first, L4_2 second) {
    }
}
