// Stand-in for the TradPlus SDK (ad SDK): the user's data (an advertising token).
package com.tradplus.ads.base.network.response;

public final class UserDataInfo {
    private String advertisingToken;

    public void setAdvertisingToken(String advertisingToken) {
        this.advertisingToken = advertisingToken;
    }

    @Override
    public String toString() {
        return "advertisingToken=" + advertisingToken;
    }
}
