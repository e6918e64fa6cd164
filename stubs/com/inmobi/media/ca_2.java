// Stand-in for a class of the InMobi SDK (ad SDK), which only other kinds of app.callbacks.ResultRunnable use:
// only the members they call, no behaviour.
package com.inmobi.media;

import kotlin.jvm.functions.Function1;

public class ca_2 {
    public static void a(Function1 callback, ca_2 value) {
    }
}
