// Stand-in for an ad SDK class (io.bidmachine.ads.networks.gam_dynamic.versions.v23_0_0.d_2), which only other kinds of
// app.callbacks2.TaskRunnable use: only the members they call, no behaviour.
package io.bidmachine.ads.networks.gam_dynamic.versions.v23_0_0;

public class d_2 {
    public static class b {
        public static void a(b b, com.google.android.gms.ads.LoadAdError error) {
        }
    }
}
