// Stand-in for a class of the BidMachine SDK (ad SDK), which only other kinds of app.callbacks.CallbackRunnable2 use:
// only the members they call, no behaviour.
package io.bidmachine.media3.common;

public class VideoSize {
}
