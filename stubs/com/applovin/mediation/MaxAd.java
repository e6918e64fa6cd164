// Stand-in for the AppLovin MAX SDK (ad SDK): the placeholder ad that its loads answer with.
package com.applovin.mediation;

/**
 * Holds unit id, format and placement; revenue, network and creative are fixed, unlike the MAX
 * SDK's real values.
 */
public final class MaxAd {
    private final String adUnitId;
    private final MaxAdFormat format;
    private final String placement;

    public MaxAd(String adUnitId, MaxAdFormat format, String placement) {
        this.adUnitId = adUnitId;
        this.format = format;
        this.placement = placement;
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public MaxAdFormat getFormat() {
        return format;
    }

    public String getPlacement() {
        return placement;
    }

    public double getRevenue() {
        return 0.0;
    }

    public String getNetworkName() {
        return "Placeholder";
    }

    public String getNetworkPlacement() {
        return adUnitId;
    }

    public String getCreativeId() {
        return "placeholder";
    }

    public String getAdReviewCreativeId() {
        return null;
    }

    public MaxAdWaterfallInfo getWaterfall() {
        return MaxAdWaterfallInfo.PLACEHOLDER;
    }
}
