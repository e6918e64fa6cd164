// Stand-in for a shrunk class of the BidMachine SDK's media player (ad SDK), under the name the code
// writes, which only other kinds of app.callbacks.ChannelForwarder use: only the members they call, no
// behaviour.
package com.google.common.collect;

import io.bidmachine.media3.extractor.text.CuesWithTiming;

public class g_2 {
    public static class a_2 {
        public void c(CuesWithTiming cues) {
        }
    }
}
