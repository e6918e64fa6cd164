// Stand-in for the AppLovin MAX SDK (ad SDK): told of each impression's revenue.
package com.applovin.mediation;

public interface MaxAdRevenueListener {
    void onAdRevenuePaid(MaxAd ad);
}
