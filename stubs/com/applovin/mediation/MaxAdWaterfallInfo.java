// Stand-in for the AppLovin MAX SDK (ad SDK): the waterfall a load went through; the stand-in has one, with no
// network in it.
package com.applovin.mediation;

import java.util.Collections;
import java.util.List;

public final class MaxAdWaterfallInfo {
    static final MaxAdWaterfallInfo PLACEHOLDER = new MaxAdWaterfallInfo();

    public String getName() {
        return "placeholder";
    }

    public String getTestName() {
        return "";
    }

    public long getLatencyMillis() {
        return 0;
    }

    public List<MaxNetworkResponseInfo> getNetworkResponses() {
        return Collections.emptyList();
    }
}
