// Stand-in for the BidMachine SDK's media player (ad SDK), which only other kinds of
// app.callbacks.SwitchRunner and app.pipeline.TaskRunnable use: only the members they call, no behaviour.
package io.bidmachine.media3.exoplayer.drm;

public interface DrmSessionEventListener {
    class EventDispatcher {
        public static void b(EventDispatcher dispatcher, DrmSessionEventListener listener) {
        }

        public static void a(EventDispatcher dispatcher, DrmSessionEventListener listener) {
        }

        public static void d(EventDispatcher dispatcher, DrmSessionEventListener listener) {
        }
    }
}
