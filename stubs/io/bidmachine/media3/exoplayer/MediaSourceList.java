// Stand-in for a class of the BidMachine SDK (ad SDK), which only other kinds of app.callbacks.CallbackRunnable2 and app.callbacks.PackageRunnable use:
// only the members they call, no behaviour.
package io.bidmachine.media3.exoplayer;

import android.util.Pair;
import io.bidmachine.media3.exoplayer.source.MediaLoadData;

public class MediaSourceList {
    public static class a_2 {
        public static void h(a_2 listener, Pair pair) {
        }

        public static void i(a_2 listener, Pair pair, MediaLoadData data) {
        }
    }
}
