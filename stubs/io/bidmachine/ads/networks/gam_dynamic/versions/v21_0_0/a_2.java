// Stand-in for a shrunk BidMachine GAM adapter class (ad SDK), which only other kinds of
// app.plugin.CallbackRunnable and app.pipeline.TaskRunnable use: only the members they call, no behaviour.
package io.bidmachine.ads.networks.gam_dynamic.versions.v21_0_0;

import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.LoadAdError;

public class a_2 {
    public static class b {
        public static void b(b callback, LoadAdError error) {
        }
    }

    public static class c_2 {
        public static void a(c_2 callback, AdValue value) {
        }
    }
}
