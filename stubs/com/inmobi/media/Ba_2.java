// Stand-in for a shrunk InMobi SDK class (ad SDK), which only other kinds of app.dispatch.LoggingRunnable
// use: only the members they call, no behaviour.
package com.inmobi.media;

public class Ba_2 {
}
