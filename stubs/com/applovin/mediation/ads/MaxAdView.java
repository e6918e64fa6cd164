// Stand-in for the AppLovin MAX SDK (ad SDK): a banner or MREC view, a plain solid grey view. A load answers as
// StandIn says; once loaded, it is displayed (with its impression) when its refresh starts while it is on
// screen, and hidden when its refresh stops; a tap is a click.
package com.applovin.mediation.ads;

import android.app.Activity;
import android.graphics.Color;
import android.widget.FrameLayout;
import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.MaxAdRevenueListener;
import com.applovin.mediation.MaxAdViewAdListener;

public class MaxAdView extends FrameLayout {
    private final String adUnitId;
    private final MaxAdFormat format;
    private String placement;
    private MaxAdViewAdListener listener;
    private MaxAdRevenueListener revenueListener;
    private MaxAd ad;
    private boolean displayed;

    public MaxAdView(String adUnitId, Activity activity) {
        this(adUnitId, MaxAdFormat.BANNER, activity);
    }

    public MaxAdView(String adUnitId, MaxAdFormat format, Activity activity) {
        super(activity);
        this.adUnitId = adUnitId;
        this.format = format;
        // A plain grey view stands in for the ad here, while the SDK draws the loaded creative in
        // this view.
        setBackgroundColor(Color.GRAY);
        setOnClickListener(v -> {
            if (ad != null && listener != null) listener.onAdClicked(ad);
        });
    }

    public void setPlacement(String placement) {
        this.placement = placement;
    }

    public void setListener(MaxAdViewAdListener listener) {
        this.listener = listener;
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

    public void loadAd() {
        StandIn.post(() -> {
            if (listener == null) return;
            if (StandIn.fails(adUnitId)) {
                listener.onAdLoadFailed(adUnitId, StandIn.noFill());
            } else {
                ad = new MaxAd(adUnitId, format, placement);
                listener.onAdLoaded(ad);
            }
        });
    }

    /**
     * Here this reports a display and its revenue for a loaded ad on screen, once until refresh
     * stops, while the SDK's call only resumes refreshing.
     */
    public void startAutoRefresh() {
        StandIn.post(() -> {
            if (ad == null || listener == null || displayed || !isShown()) return;
            displayed = true;
            listener.onAdDisplayed(ad);
            if (revenueListener != null) revenueListener.onAdRevenuePaid(ad);
        });
    }

    public void stopAutoRefresh() {
        StandIn.post(() -> {
            if (ad == null || listener == null || !displayed) return;
            displayed = false;
            listener.onAdHidden(ad);
        });
    }

    public void destroy() {
        listener = null;
        revenueListener = null;
        ad = null;
    }
}
