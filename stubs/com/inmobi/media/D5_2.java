// Stand-in for a shrunk InMobi SDK class (ad SDK), which only other kinds of app.dispatch.LoggingRunnable
// and app.callbacks.SwitchRunner use: only the members they call, no behaviour.
package com.inmobi.media;

public class D5_2 {
    public static void a(D5_2 target, String first) {
    }

    public static void a(D5_2 target, String first, String second) {
    }
}
