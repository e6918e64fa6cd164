// Stand-in for the BidMachine SDK's media player (ad SDK), which only other kinds of
// app.doh.warmup.ErrorEventRunnable and app.callbacks.DispatchRunnable (DispatchRunnable2.kt) use: only the members they call, no behaviour.
package io.bidmachine.media3.exoplayer.audio;

import io.bidmachine.media3.common.Format;
import io.bidmachine.media3.exoplayer.DecoderReuseEvaluation;

public interface AudioRendererEventListener {
    class EventDispatcher {
        public static void c(EventDispatcher dispatcher, Format format, DecoderReuseEvaluation evaluation) {
        }

        public static void f(EventDispatcher dispatcher, Exception e) {
        }
    }
}
