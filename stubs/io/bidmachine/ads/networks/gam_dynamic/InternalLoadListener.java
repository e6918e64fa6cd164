// Stand-in for a class of the BidMachine SDK (ad SDK), which only other kinds of app.callbacks.MethodRunnable use:
// only the members they call, no behaviour.
package io.bidmachine.ads.networks.gam_dynamic;

public interface InternalLoadListener {
}
