// Stand-in for a class of the InMobi SDK (ad SDK), which only other kinds of app.callbacks.BrightnessRunner use:
// only the members they call, no behaviour.
package com.inmobi.media;

import com.inmobi.ads.AdMetaInfo;

public class B1_2 {
    public static void x(B1_2 ad, AdMetaInfo info) {
    }
}
