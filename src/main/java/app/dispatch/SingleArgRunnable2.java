/*
 * Defers one of four static calls on a single captured target, chosen by kind and cast at run()
 * time. The constructor takes the target first and the kind second. Any kind other than 0, 1 or 2
 * runs the default branch, which requires the target to be an a_2.b.
 */
package app.dispatch;

import com.facebook.internal.FetchedAppSettingsManager;
import com.inmobi.media.I1_2;
import com.unity3d.ads.IUnityAdsTokenListener;
import com.unity3d.ads.UnityAds;

import io.bidmachine.ads.networks.gam_dynamic.versions.v23_0_0.a_2;

/**
 * Runs one of several callbacks, selected by {@code kind}, on a single captured
 * target that is cast back to its real type at run() time.
 */
public final class SingleArgRunnable2 implements Runnable {

    public final int kind;
    public final Object target;

    public SingleArgRunnable2(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        switch (kind) {
            case 0:
                I1_2.a((I1_2) target);
                return;
            case 1:
                FetchedAppSettingsManager.b((FetchedAppSettingsManager.FetchedAppSettingsCallback) target);
                return;
            case 2:
                UnityAds.f((IUnityAdsTokenListener) target);
                return;
            default:
                a_2.b.a((a_2.b) target);
        }
    }
}
