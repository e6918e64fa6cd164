// Stand-in for the Vungle SDK (ad SDK), which only other kinds of app.async.DispatchTask use: only the
// members they call, no behaviour.
package com.vungle.ads.internal;

import com.vungle.ads.VungleError;

public class VungleInitializer {
    public static void c(VungleInitializer initializer, VungleError error) {
    }
}
