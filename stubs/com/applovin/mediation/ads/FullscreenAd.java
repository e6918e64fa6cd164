// Part of the AppLovin MAX SDK stand-in (ad SDK): what its interstitial and rewarded ads share. A load answers
// as StandIn says; a show answers displayed, revenue paid (the impression) and hidden, and uses the ad up.
package com.applovin.mediation.ads;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxAdRevenueListener;

public abstract class FullscreenAd {
    private final String adUnitId;
    private final MaxAdFormat format;
    MaxAdListener listener;
    private MaxAdRevenueListener revenueListener;
    private boolean ready;

    FullscreenAd(String adUnitId, MaxAdFormat format) {
        this.adUnitId = adUnitId;
        this.format = format;
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public void setRevenueListener(MaxAdRevenueListener revenueListener) {
        this.revenueListener = revenueListener;
    }

    public void setExtraParameter(String key, String value) {
        StandIn.parameter(adUnitId, "extra parameter", key, value);
    }

    public void setLocalExtraParameter(String key, Object value) {
        StandIn.parameter(adUnitId, "local extra parameter", key, value);
    }

    public boolean isReady() {
        return ready;
    }

    public void loadAd() {
        StandIn.post(() -> {
            MaxAdListener l = listener;
            if (l == null) return;
            if (StandIn.fails(adUnitId)) {
                l.onAdLoadFailed(adUnitId, StandIn.noFill());
            } else {
                ready = true;
                l.onAdLoaded(new MaxAd(adUnitId, format, null));
            }
        });
    }

    public void showAd(String placement) {
        ready = false;
        MaxAd ad = new MaxAd(adUnitId, format, placement);
        StandIn.post(() -> {
            MaxAdListener l = listener;
            if (l == null) return;
            l.onAdDisplayed(ad);
            if (revenueListener != null) revenueListener.onAdRevenuePaid(ad);
            watched(ad);
            l.onAdHidden(ad);
        });
    }

    /** The ad has been watched to its end. */
    void watched(MaxAd ad) {
    }

    public void destroy() {
        listener = null;
        revenueListener = null;
        ready = false;
    }
}
