// Stand-in for Amazon Publisher Services (APS, ad SDK): the registration of the app, which it only logs.
package com.amazon.device.ads;

import android.content.Context;
import android.util.Log;
import java.util.Arrays;

/**
 * Each setter writes its argument to the Android log and keeps no state; getInstance returns a new
 * object on every call.
 */
public final class AdRegistration {
    private AdRegistration() {
    }

    public static AdRegistration getInstance(String appKey, Context context) {
        Log.i("AmazonAps", "registered app " + appKey);
        return new AdRegistration();
    }

    public static void setAdNetworkInfo(DTBAdNetworkInfo info) {
        Log.d("AmazonAps", "ad network " + info);
    }

    public static void setMRAIDSupportedVersions(String[] versions) {
        Log.d("AmazonAps", "MRAID versions " + Arrays.toString(versions));
    }

    public static void setMRAIDPolicy(MRAIDPolicy policy) {
        Log.d("AmazonAps", "MRAID policy " + policy);
    }

    public static void useGeoLocation(boolean use) {
        Log.d("AmazonAps", "geo location " + use);
    }

    public static void enableLogging(boolean enable) {
        Log.d("AmazonAps", "logging " + enable);
    }
}
