// Stand-in for a class of the BidMachine SDK (ad SDK), which only other kinds of app.callbacks.DispatchRunnable, app.callbacks.CallbackDispatchRunnable and app.callbacks.DeviceRunner use:
// only the members they call, no behaviour.
package io.bidmachine.media3.exoplayer;

public class DecoderCounters {
}
