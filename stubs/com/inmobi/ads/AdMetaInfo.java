// Stand-in for a class of the InMobi SDK (ad SDK), which only other kinds of app.callbacks.DispatchRunnable2 and app.callbacks.BrightnessRunner use:
// only the members they call, no behaviour.
package com.inmobi.ads;

public class AdMetaInfo {
}
