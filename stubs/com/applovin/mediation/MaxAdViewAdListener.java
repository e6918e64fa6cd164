// Stand-in for the AppLovin MAX SDK (ad SDK): what a banner or MREC view tells.
package com.applovin.mediation;

public interface MaxAdViewAdListener extends MaxAdListener {
    void onAdExpanded(MaxAd ad);

    void onAdCollapsed(MaxAd ad);
}
