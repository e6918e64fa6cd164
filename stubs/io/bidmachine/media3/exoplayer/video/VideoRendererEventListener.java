// Stand-in for a class of the BidMachine SDK (ad SDK), which only other kinds of app.callbacks.CallbackRunnable2, app.callbacks.DispatchRunnable2 and app.callbacks.DeviceRunner use:
// only the members they call, no behaviour.
package io.bidmachine.media3.exoplayer.video;

import io.bidmachine.media3.common.VideoSize;
import io.bidmachine.media3.exoplayer.DecoderCounters;

public interface VideoRendererEventListener {
    class EventDispatcher {
        public static void c(EventDispatcher dispatcher, String name) {
        }

        public static void i(EventDispatcher dispatcher, DecoderCounters counters) {
        }

        public static void j(EventDispatcher dispatcher, VideoSize size) {
        }
    }
}
