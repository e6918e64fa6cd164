// Stand-in for a shrunk InMobi SDK class (ad SDK), which only other kinds of
// app.doh.warmup.StreamEventRunnable use: only the members they call, no behaviour.
package com.inmobi.media;

import android.content.Context;

public class T0_2 {
    public static void a(Context context, T0_2 target) {
    }
}
