// Stand-in for a class of the Moloco SDK (ad SDK), which only other kinds of app.callbacks.CallbackDispatchRunnable, app.callbacks.BrightnessRunner and app.callbacks.DeviceRunner use:
// only the members they call, no behaviour.
package com.moloco.sdk.internal.unity_bridge;

public interface MolocoUnityShowCallback {
    void onAdShowFailed(String adUnitId, String message);

    void onAdClicked(String adUnitId);

    void onAdHidden(String adUnitId);
}
