// Stand-in for a class of the Smaato SDK (ad SDK), which only other kinds of app.callbacks.ActionRunnable use:
// only the members they call, no behaviour.
package com.smaato.sdk.video.vast.tracking;

import java.util.Set;

public class VastBeaconTracker {
    public static void a(VastBeaconTracker tracker, Set beacons) {
    }
}
