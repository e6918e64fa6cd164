/*
 * Defers one of five calls behind a Runnable. It stores a selector and two untyped values and
 * resolves their types only when run() executes. Each branch casts first and second to what its
 * target method takes, makes one call and returns.
 */
package app.dispatch;

import com.applovin.impl.mediation.ads.MaxFullscreenAdImpl;
import com.applovin.mediation.MaxAd;
import com.google.android.gms.ads.AdValue;
import com.inmobi.media.H5_2;
import com.inmobi.media.j8_2;
import com.unity3d.ads.IUnityAdsInitializationListener;
import com.unity3d.ads.UnityAds;

import app.dispatch2.ConnectionCallbacks;

import io.bidmachine.ads.networks.gam_dynamic.versions.v22_0_0.e_2;

import java.util.Map;

import values.ResultSource;

/**
 * Runs one of several callbacks, selected by {@code kind}, with a receiver and
 * one argument that are cast back to their real types at run() time.
 */
public final class PairDispatchRunnable implements Runnable {

    public final int kind;
    public final Object first;
    public final Object second;

    public PairDispatchRunnable(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public void run() {
        // Kinds 0 to 3 are explicit. Every other value runs the default branch, so an unexpected
        // kind still calls e_2.c_2.a and throws ClassCastException if the captures do not fit.
        switch (kind) {
            case 0:
                H5_2.a(
                        (H5_2) first,
                        (j8_2) second);
                return;
            case 1:
                MaxFullscreenAdImpl.b.b((MaxFullscreenAdImpl.b) first, (MaxAd) second);
                return;
            case 2:
                // The throwable is handed straight to UnityAds.e together with the listener; this
                // class neither inspects nor rethrows it.
                UnityAds.e((IUnityAdsInitializationListener) first, (Throwable) second);
                return;
            case 3:
                // The map entry's key is the callback that receives the result.
                ResultSource.Result response = (ResultSource.Result) second;
                ((ConnectionCallbacks.Callback) ((Map.Entry) first).getKey()).onResult(response);
                return;
            default:
                e_2.c_2.a((e_2.c_2) first, (AdValue) second);
                return;
        }
    }
}
