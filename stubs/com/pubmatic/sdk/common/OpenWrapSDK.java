// Stand-in for the PubMatic OpenWrap SDK (ad SDK): takes user ids and the app's info, which it only logs.
package com.pubmatic.sdk.common;

import android.util.Log;
import com.pubmatic.sdk.common.models.POBApplicationInfo;
import com.pubmatic.sdk.common.models.POBExternalUserId;

public final class OpenWrapSDK {
    public static void addExternalUserId(POBExternalUserId id) {
        Log.d("OpenWrapSDK", "external user id " + id);
    }

    public static void setApplicationInfo(POBApplicationInfo info) {
        Log.d("OpenWrapSDK", "application info " + info);
    }
}
