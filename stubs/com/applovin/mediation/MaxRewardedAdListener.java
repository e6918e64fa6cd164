// Stand-in for the AppLovin MAX SDK (ad SDK): what a rewarded ad tells, the reward too.
package com.applovin.mediation;

public interface MaxRewardedAdListener extends MaxAdListener {
    void onUserRewarded(MaxAd ad, MaxReward reward);
}
