// Stand-in for a class of the InMobi SDK (ad SDK), which only other kinds of app.callbacks.ActionRunnable use:
// only the members they call, no behaviour.
package com.inmobi.media;

import kotlin.jvm.functions.Function1;

public class W9_2 {
    public static void a(Function1 callback, V9_2 value) {
    }
}
