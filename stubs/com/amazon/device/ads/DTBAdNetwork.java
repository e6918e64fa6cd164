// Stand-in for Amazon Publisher Services (APS, ad SDK): the mediation that asks for bids.
package com.amazon.device.ads;

public enum DTBAdNetwork {
    MAX
}
