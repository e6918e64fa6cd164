// Stand-in for a class of the BidMachine SDK (ad SDK), which only other kinds of app.callbacks.TaskRunnable use:
// only the members they call, no behaviour.
package io.bidmachine.media3.exoplayer;

public class StreamVolumeManager {
    public static class b {
        public static void a(StreamVolumeManager manager) {
        }
    }
}
