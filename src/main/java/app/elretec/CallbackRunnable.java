/*
 * Runs a deferred three-value callback chosen by kind, and each branch casts the three Object
 * fields to different types. Kind 0 is the failure path of UrlHandler.handleClick; kinds 1 to 4
 * forward their values to static methods.
 */
package app.elretec;

import android.content.Context;

import app.media.BundleAdapter3;
import app.ui.callbacks.RunnableOrRenderConsumer;

import com.applovin.impl.a1_2;
import com.applovin.impl.l2_2;
import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdReviewListener;
import com.smaato.sdk.core.log.LogDomain;
import com.smaato.sdk.core.util.Objects;

import io.bidmachine.ads.networks.gam.InternalGAMAd;
import io.bidmachine.ads.networks.gam.InternalLoadListener;

public final class CallbackRunnable implements Runnable {
    public final int kind;
    public final Object listener;
    public final Object ad;
    public final Object url;

    /**
     * Fixes kind 2. The MaxAd is stored in ad and the String in url, which matches how branch 2
     * reads them back.
     */
    public CallbackRunnable(MaxAdReviewListener maxAdReviewListener, String str, MaxAd maxAd) {
        this.kind = 2;
        this.listener = maxAdReviewListener;
        this.url = str;
        this.ad = maxAd;
    }

    public CallbackRunnable(Object obj, Object obj2, Object obj3, int i) {
        this.kind = i;
        this.listener = obj;
        this.ad = obj2;
        this.url = obj3;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                UrlHandler urlHandler = (UrlHandler) this.listener;
                Runnable runnable = (Runnable) this.ad;
                String str = (String) this.url;
                // Resetting started lets UrlHandler.handleClick accept a click again after this
                // failure.
                urlHandler.started.set(Boolean.FALSE);
                // onNotNull skips a null fallback; a non-null one goes to
                // RunnableOrRenderConsumer(1).
                Objects.onNotNull(runnable, new RunnableOrRenderConsumer(1));
                // The URL logged is the one left after UrlHandler's click-through substitution, so
                // it may be null.
                urlHandler.logger.error(LogDomain.VAST, BundleAdapter3.concat("Seems to be an invalid URL: ", str));
                break;
            case 1:
                a1_2.c((a1_2) this.listener, (com.applovin.impl.sdk.ad.b) this.ad, (androidx.browser.customtabs.j_2) this.url);
                break;
            case 2:
                l2_2.B((MaxAdReviewListener) this.listener, (String) this.url, (MaxAd) this.ad);
                break;
            case 3:
                com.applovin.impl.sdk.c_2.a((com.applovin.impl.sdk.c_2) this.listener, (com.applovin.impl.sdk.ad.b) this.ad, (com.applovin.impl.sdk.c_2.b) this.url);
                break;
            // Kind 4 and any higher kind land here.
            default:
                InternalGAMAd.b((InternalGAMAd) this.listener, (Context) this.ad, (InternalLoadListener) this.url);
                break;
        }
    }
}
