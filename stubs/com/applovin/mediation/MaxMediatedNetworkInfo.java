// Stand-in for the AppLovin MAX SDK (ad SDK): a mediated network (type only).
package com.applovin.mediation;

public interface MaxMediatedNetworkInfo {
}
