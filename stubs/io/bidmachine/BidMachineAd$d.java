// Stand-in for a BidMachine SDK inner class (ad SDK), which only other kinds of
// app.doh.warmup.StreamEventRunnable use: only the members they call, no behaviour.
package io.bidmachine;

import io.bidmachine.utils.BMError;

public class BidMachineAd$d {
    public static void b(BidMachineAd$d callback, BMError error) {
    }
}
