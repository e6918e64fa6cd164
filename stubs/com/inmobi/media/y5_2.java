// Stand-in for a shrunk InMobi SDK class (ad SDK), which only other kinds of app.runnables.TaggedRunnable
// use: only the members they call, no behaviour.
package com.inmobi.media;

public class y5_2 {
    public static void z(y5_2 proxy) {
    }
}
