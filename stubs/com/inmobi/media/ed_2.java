// Stand-in for a class of the InMobi SDK (ad SDK), which only other kinds of app.callbacks.MiscRunnable use:
// only the members they call, no behaviour.
package com.inmobi.media;

public class ed_2 {
    public static void a(fd_2 value) {
    }
}
