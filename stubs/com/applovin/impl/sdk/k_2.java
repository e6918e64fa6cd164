// Stand-in for an ad SDK class (com.applovin.impl.sdk.k_2), which only other kinds of
// app.callbacks.DispatchRunnable (DispatchRunnable2.kt) use: only the members they call, no behaviour.
package com.applovin.impl.sdk;

public class k_2 {
    public static void b(k_2 k, String s) {
    }
}
