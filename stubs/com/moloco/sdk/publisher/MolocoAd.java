// Stand-in for a class of the Moloco SDK (ad SDK), which only other kinds of app.callbacks.BrightnessRunner and app.callbacks.DeviceRunner use:
// only the members they call, no behaviour.
package com.moloco.sdk.publisher;

public interface MolocoAd {
    String getAdUnitId();
}
