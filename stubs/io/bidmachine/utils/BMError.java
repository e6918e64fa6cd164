// Stand-in for the BidMachine SDK (ad SDK), which only other kinds of app.doh.warmup.StreamEventRunnable use:
// only the members they call, no behaviour.
package io.bidmachine.utils;

public class BMError {
}
