// Stand-in for a class of the Facebook SDK, which only other kinds of app.callbacks.ResultRunnable use:
// only the members they call, no behaviour.
package com.facebook.appevents.ondeviceprocessing;

import com.facebook.appevents.AppEvent;

public class OnDeviceProcessingManager {
    public static void b(String applicationId, AppEvent event) {
    }
}
