// Stand-in for the BidMachine SDK's media player (ad SDK), which only other kinds of
// app.doh.warmup.MultiArgRunnable use: only the members they call, no behaviour.
package io.bidmachine.media3.exoplayer.offline;

public class DownloadHelper {
    public static void g(DownloadHelper helper, Callback callback) {
    }

    public interface Callback {
    }
}
