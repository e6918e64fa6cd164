// Stand-in for a shrunk BidMachine GAM adapter class (ad SDK), which only other kinds of
// app.async.DispatchTask use: only the members they call, no behaviour.
package io.bidmachine.ads.networks.gam_dynamic.versions.v23_0_0;

import com.google.android.gms.ads.admanager.AdManagerInterstitialAd;

public class c_2 {
    public static class b {
        public static void b(b callback, AdManagerInterstitialAd ad) {
        }
    }
}
