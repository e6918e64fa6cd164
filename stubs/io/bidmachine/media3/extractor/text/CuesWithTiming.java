// Stand-in for the BidMachine SDK's media player (ad SDK), which only other kinds of
// app.callbacks.ChannelForwarder use: only the members they call, no behaviour.
package io.bidmachine.media3.extractor.text;

public class CuesWithTiming {
}
