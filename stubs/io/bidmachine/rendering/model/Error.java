// Stand-in for a class of the BidMachine SDK (ad SDK), which only other kinds of app.callbacks.CallbackDispatchRunnable use:
// only the members they call, no behaviour.
package io.bidmachine.rendering.model;

public class Error {
}
