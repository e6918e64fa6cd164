// Stand-in for an ad SDK class (com.inmobi.media.C0_2), which only other kinds of
// app.callbacks.DispatchRunnable (DispatchRunnable2.kt) use: only the members they call, no behaviour.
package com.inmobi.media;

public class C0_2 {
}
