// Stand-in for the BidMachine SDK's media player (ad SDK), which only other kinds of
// app.plugin.BackgroundTask use: only the members they call, no behaviour.
package io.bidmachine.media3.exoplayer.source;

public class MediaLoadData {
}
