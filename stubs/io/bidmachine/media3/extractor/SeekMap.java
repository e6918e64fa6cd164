// Stand-in for the BidMachine SDK's media player (ad SDK), which only other kinds of
// app.pipeline.TaskRunnable use: only the members they call, no behaviour.
package io.bidmachine.media3.extractor;

public interface SeekMap {
}
