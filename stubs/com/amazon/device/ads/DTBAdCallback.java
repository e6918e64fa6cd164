// Stand-in for Amazon Publisher Services (APS, ad SDK): hears how a bid request ended.
package com.amazon.device.ads;

public interface DTBAdCallback {
    void onFailure(AdError error);

    void onSuccess(DTBAdResponse response);
}
