// Stand-in for the Unity Ads SDK (ad SDK), which only other kinds of app.doh.warmup.DataEventRunnable and of app.callbacks runnables use:
// only the members they call, no behaviour.
package com.unity3d.services.core.properties;

import com.unity3d.ads.IUnityAdsInitializationListener;
import com.unity3d.ads.UnityAds;

public class SdkProperties {
    public static void b(IUnityAdsInitializationListener listener, String message) {
    }

    public static void a(IUnityAdsInitializationListener listener, UnityAds.UnityAdsInitializationError error, String message) {
    }
}
