// Stand-in for Amazon Publisher Services (APS, ad SDK): how MRAID creatives are handled.
package com.amazon.device.ads;

public enum MRAIDPolicy {
    CUSTOM
}
