// Stand-in for Amazon Publisher Services (APS, ad SDK): the mediation, as handed to the registration.
package com.amazon.device.ads;

public final class DTBAdNetworkInfo {
    private final DTBAdNetwork network;

    public DTBAdNetworkInfo(DTBAdNetwork network) {
        this.network = network;
    }

    @Override
    public String toString() {
        return String.valueOf(network);
    }
}
