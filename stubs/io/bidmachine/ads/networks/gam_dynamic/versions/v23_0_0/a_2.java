// Stand-in for a shrunk BidMachine GAM adapter class (ad SDK), which only other kinds of
// app.runnables.TaggedRunnable use: only the members they call, no behaviour.
package io.bidmachine.ads.networks.gam_dynamic.versions.v23_0_0;

public class a_2 {
    public static class b {
        public static void a(b callback) {
        }
    }
}
