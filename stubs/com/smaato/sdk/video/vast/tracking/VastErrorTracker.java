// Stand-in for a class of the Smaato SDK (ad SDK), which only other kinds of app.callbacks.PendingAction use:
// only the members they call, no behaviour.
package com.smaato.sdk.video.vast.tracking;

public class VastErrorTracker {
    public static void a(VastErrorTracker tracker, String error) {
    }
}
