// Stand-in for an ad SDK class (com.smaato.sdk.core.util.Threads), which only other kinds of
// app.callbacks.DispatchRunnable (DispatchRunnable2.kt) use: only the members they call, no behaviour.
package com.smaato.sdk.core.util;

public class Threads {
    public static void c(Runnable r, java.util.concurrent.atomic.AtomicBoolean flag) {
    }
}
