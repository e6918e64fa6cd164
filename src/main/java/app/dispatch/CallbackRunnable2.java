/*
 * Holds a target and an integer kind; run casts the target to the type that kind selects and makes
 * one call with it. Kinds 0 and 2 to 4 call static methods on other classes, and kind 1 starts the
 * controls view's pending animator. Any other kind passes the target as a WebView to
 * OMWebViewViewabilityTracker.b.
 */
package app.dispatch;

import android.webkit.WebView;

import app.player.ui.VideoControlsView;

import com.amazon.device.ads.DtbOmSdkSessionManager;
import com.applovin.impl.y3_2;
import com.inmobi.media.M5_2;
import com.smaato.sdk.core.dnsbasedresource.ExpirationBasedDnsResourceCache;
import com.smaato.sdk.core.openmeasurement.OMWebViewViewabilityTracker;

public final class CallbackRunnable2 implements Runnable {

    /**
     * Values other than 0 to 4 all fall to the WebView branch, so they must come with a WebView
     * target.
     */
    public final int kind;
    public final Object target;

    public CallbackRunnable2(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0: // target = com.inmobi.media.M5_2
                M5_2.b((M5_2) target);
                break;
            case 1: // target = app.player.ui.VideoControlsView
                ((VideoControlsView) target).pendingAnimator.start();
                break;
            case 2: // target = DtbOmSdkSessionManager
                DtbOmSdkSessionManager.e((DtbOmSdkSessionManager) target);
                break;
            case 3: // target = com.applovin.impl.y3_2
                y3_2.s((y3_2) target);
                break;
            case 4: // target = ExpirationBasedDnsResourceCache
                ExpirationBasedDnsResourceCache.a((ExpirationBasedDnsResourceCache) target);
                break;
            default: // target = WebView
                OMWebViewViewabilityTracker.b((WebView) target);
                break;
        }
    }
}
