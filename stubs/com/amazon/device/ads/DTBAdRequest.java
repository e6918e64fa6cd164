// Stand-in for Amazon Publisher Services (APS, ad SDK): a bid request. It answers on the main thread: a slot
// whose id begins with "fail" fails ("No Fill"), any other gets a placeholder bid.
package com.amazon.device.ads;

import android.os.Handler;
import android.os.Looper;

public class DTBAdRequest {
    private DTBAdSize[] sizes = {};

    public void setSizes(DTBAdSize... sizes) {
        this.sizes = sizes;
    }

    public void loadAd(DTBAdCallback callback) {
        boolean fails = sizes.length > 0 && sizes[0].slotUUID.startsWith("fail");
        new Handler(Looper.getMainLooper()).post(() -> {
            if (fails) callback.onFailure(new AdError("No Fill"));
            else callback.onSuccess(new DTBAdResponse());
        });
    }
}
