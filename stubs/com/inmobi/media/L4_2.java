// Stand-in for a shrunk InMobi SDK class (ad SDK), which only other kinds of app.doh.warmup.LogEventRunnable
// use: only the members they call, no behaviour.
package com.inmobi.media;

public class L4_2 {
}
