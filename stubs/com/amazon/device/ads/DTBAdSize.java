// Stand-in for Amazon Publisher Services (APS, ad SDK): the size and slot a bid is asked for.
package com.amazon.device.ads;

public class DTBAdSize {
    final String slotUUID;

    public DTBAdSize(int width, int height, String slotUUID) {
        this.slotUUID = slotUUID;
    }

    public static class DTBVideo extends DTBAdSize {
        public DTBVideo(int width, int height, String slotUUID) {
            super(width, height, slotUUID);
        }
    }
}
