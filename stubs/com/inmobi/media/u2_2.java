// Stand-in for an ad SDK class (com.inmobi.media.u2_2), which only other kinds of
// app.dispatch.EventDispatchRunnable use: only the members they call, no behaviour.
package com.inmobi.media;

public class u2_2 {
    public static void a() {
    }
}
