// Stand-in for an ad SDK class (com.inmobi.ads.AdMetaInfo), which only other kinds of
// app.callbacks.DispatchRunnable (DispatchRunnable2.kt) use: only the members they call, no behaviour.
package com.inmobi.ads;

public class AdMetaInfo {
}
