// Part of the AppLovin MAX SDK stand-in (ad SDK): the rule its loads follow. Every load answers on the main
// thread: an ad unit id that begins with "fail" fails (error 204, "No Fill"), any other loads a placeholder ad.
package com.applovin.mediation.ads;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import com.applovin.mediation.MaxError;

final class StandIn {
    static boolean fails(String adUnitId) {
        return adUnitId.startsWith("fail");
    }

    static MaxError noFill() {
        return new MaxError(204, "No Fill");
    }

    /** Logs an (extra) parameter an ad is given. */
    static void parameter(String adUnitId, String kind, String key, Object value) {
        Log.d("AppLovinSdk", "[" + adUnitId + "] " + kind + " " + key + "=" + value);
    }

    static void post(Runnable task) {
        new Handler(Looper.getMainLooper()).post(task);
    }
}
