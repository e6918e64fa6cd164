/*
 * Runs one of seven actions on its target, chosen by caseIndex. Cases 0 to 5 each call a fixed
 * method on a fixed target type, and every other index calls tc_2.c. The target's type must match
 * the case, or run throws a ClassCastException.
 */
package app.bridge5;

import com.applovin.impl.b4_2;
import com.inmobi.media.tc_2;
import com.renlarix.sdk.AdmCacheMonitor;
import com.smaato.sdk.core.appbgdetection.AppBackgroundAwareHandler;

import net.pubnative.lite.sdk.vpaid.VideoAd;

public final class SwitchRunnable implements Runnable {
    public final Object target;
    public final int caseIndex;

    public SwitchRunnable(Object target, int caseIndex) {
        this.caseIndex = caseIndex;
        this.target = target;
    }

    @Override
    public final void run() {
        // Negative and out-of-range indices also reach the default branch: 9 and -1 both run
        // tc_2.c.
        switch (caseIndex) {
            case 0:
                ((com.google.android.exoplayer2.z_2) this.target).c();
                return;
            case 1:
                AppBackgroundAwareHandler.c((AppBackgroundAwareHandler) this.target);
                return;
            case 2:
                b4_2.n((b4_2) this.target);
                return;
            case 3:
                AdmCacheMonitor.c((AdmCacheMonitor) this.target);
                return;
            case 4:
                VideoAd.m((VideoAd) this.target);
                return;
            case 5:
                com.inmobi.media.b.b((com.inmobi.media.b) this.target);
                return;
            default:
                tc_2.c((tc_2) this.target);
                return;
        }
    }
}
