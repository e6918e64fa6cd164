// Stand-in for the BidMachine SDK's media player (ad SDK), which only other kinds of
// app.doh.warmup.ErrorEventRunnable and of app.callbacks runnables use: only the members they call, no behaviour.
package io.bidmachine.media3.exoplayer.video;

import io.bidmachine.media3.common.VideoFrameProcessingException;

public class CompositingVideoSinkProvider {
    public static class f_2 {
        public static void d(f_2 sink, VideoSink.Listener listener) {
        }

        public static void c(f_2 sink, VideoSink.Listener listener, VideoFrameProcessingException error) {
        }
    }
}
