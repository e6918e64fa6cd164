// Stand-in for a class of the BidMachine SDK (ad SDK), which only other kinds of app.callbacks.PendingAction use:
// only the members they call, no behaviour.
package io.bidmachine.media3.exoplayer.offline;

public class DownloadService {
    public static class b {
        public static void a(b helper, DownloadService service) {
        }
    }
}
