// Stand-in for a class of the BidMachine SDK (ad SDK), which only other kinds of app.callbacks.ActionRunnable and app.doh.warmup.StreamEventRunnable use:
// only the members they call, no behaviour.
package io.bidmachine;

import io.bidmachine.utils.BMError;

public class BidMachineAd {
    public static class d {
        public static void b(d callback, BMError error) {
        }

        public static void d(d callback, BMError error) {
        }
    }
}
