// Stand-in for a class of the Smaato SDK (ad SDK), which only other kinds of app.callbacks.DispatchRunnable2 use:
// only the members they call, no behaviour.
package com.smaato.sdk.core.util;

import java.util.concurrent.atomic.AtomicBoolean;

public class Threads {
    public static void c(Runnable action, AtomicBoolean flag) {
    }
}
