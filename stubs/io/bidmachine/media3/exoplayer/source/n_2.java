// Stand-in for a shrunk class of the BidMachine SDK's media player (ad SDK), which only other kinds of
// app.pipeline.TaskRunnable use: only the members they call, no behaviour.
package io.bidmachine.media3.exoplayer.source;

import io.bidmachine.media3.extractor.SeekMap;

public class n_2 {
    public static void d(n_2 source, SeekMap seekMap) {
    }
}
