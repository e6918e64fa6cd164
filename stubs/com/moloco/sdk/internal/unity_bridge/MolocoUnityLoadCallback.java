// Stand-in for a class of the Moloco SDK (ad SDK), which only other kinds of app.callbacks.ActionRunnable2 and app.callbacks.CallbackRunnable2 use:
// only the members they call, no behaviour.
package com.moloco.sdk.internal.unity_bridge;

public interface MolocoUnityLoadCallback {
    void onAdLoadSuccess(String adUnitId);
}
