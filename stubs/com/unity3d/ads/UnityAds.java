// Stand-in for the Unity Ads SDK (ad SDK), which only other kinds of app.doh.warmup.DataEventRunnable use:
// only the members they call, no behaviour.
package com.unity3d.ads;

public class UnityAds {
    public enum UnityAdsInitializationError {
    }
}
