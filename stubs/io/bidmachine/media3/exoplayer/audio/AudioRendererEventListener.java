// Stand-in for the BidMachine SDK's media player (ad SDK), which only other kinds of
// app.doh.warmup.ErrorEventRunnable and of app.callbacks runnables use: only the members they call, no behaviour.
package io.bidmachine.media3.exoplayer.audio;

import io.bidmachine.media3.exoplayer.DecoderCounters;
import io.bidmachine.media3.common.Format;
import io.bidmachine.media3.exoplayer.DecoderReuseEvaluation;

public interface AudioRendererEventListener {
    class EventDispatcher {
        public static void b(EventDispatcher dispatcher, DecoderCounters counters) {
        }

        public static void f(EventDispatcher dispatcher, Exception error) {
        }

        public static void g(EventDispatcher dispatcher, String name) {
        }

        public static void k(EventDispatcher dispatcher, DecoderCounters counters) {
        }

        public static void l(EventDispatcher dispatcher, AudioSink.AudioTrackConfig config) {
        }

        public static void c(EventDispatcher dispatcher, Format format, DecoderReuseEvaluation evaluation) {
        }
    }
}
