// Stand-in for the Vungle SDK (ad SDK), which only other kinds of app.plugin.CallbackRunnable use: only
// the members they call, no behaviour.
package com.vungle.ads.internal.platform;

import platform.DeviceIdInfo;

public class AndroidPlatform {
    public static void a(AndroidPlatform platform, DeviceIdInfo info) {
    }
}
