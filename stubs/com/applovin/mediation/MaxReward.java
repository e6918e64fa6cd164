// Stand-in for the AppLovin MAX SDK (ad SDK): the reward of a watched rewarded ad (type only).
package com.applovin.mediation;

public final class MaxReward {
}
