// Stand-in for a shrunk InMobi SDK class (ad SDK), which only other kinds of app.doh.warmup.MultiArgRunnable
// use: only the members they call, no behaviour.
package com.inmobi.media;

import android.content.Context;

public class t3_2 {
    public static void a(Integer value, Context context) {
    }
}
