// Stand-in for a class of the BidMachine SDK (ad SDK), which only other kinds of app.callbacks.PackageRunnable use:
// only the members they call, no behaviour.
package io.bidmachine.media3.exoplayer.source;

public class MediaLoadData {
}
