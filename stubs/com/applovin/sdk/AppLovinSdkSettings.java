// Stand-in for the AppLovin MAX SDK (ad SDK): the SDK's settings, which it only logs.
package com.applovin.sdk;

import android.util.Log;

public final class AppLovinSdkSettings {
    public void setUserIdentifier(String userIdentifier) {
        Log.d("AppLovinSdk", "settings userIdentifier=" + userIdentifier);
    }

    public void setMuted(boolean muted) {
        Log.d("AppLovinSdk", "settings muted=" + muted);
    }

    public void setVerboseLogging(boolean verbose) {
        Log.d("AppLovinSdk", "settings verboseLogging=" + verbose);
    }

    public void setExtraParameter(String key, String value) {
        Log.d("AppLovinSdk", "settings " + key + "=" + value);
    }
}
