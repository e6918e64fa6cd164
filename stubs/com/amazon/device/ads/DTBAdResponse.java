// Stand-in for Amazon Publisher Services (APS, ad SDK): a placeholder bid.
package com.amazon.device.ads;

public final class DTBAdResponse {
    @Override
    public String toString() {
        return "DTBAdResponse(placeholder)";
    }
}
