// Stand-in for a shrunk InMobi SDK class (ad SDK), which only other kinds of app.dispatch.LoggingRunnable
// use: only the members they call, no behaviour.
package com.inmobi.media;

import android.content.Context;

public class w5_2 {
    public static void a(w5_2 target, Ba_2 value, Context context) {
    }
}
