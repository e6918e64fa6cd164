// Stand-in for the PubMatic OpenWrap SDK (ad SDK): the app's info (its store URL).
package com.pubmatic.sdk.common.models;

import java.net.URL;

public final class POBApplicationInfo {
    private URL storeURL;

    public void setStoreURL(URL storeURL) {
        this.storeURL = storeURL;
    }

    @Override
    public String toString() {
        return "storeURL=" + storeURL;
    }
}
