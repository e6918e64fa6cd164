// Stand-in for Google Mobile Ads (ad SDK), which only other kinds of app.async.DispatchTask use: only the
// members they call, no behaviour.
package com.google.android.gms.ads.admanager;

public class AdManagerInterstitialAd {
}
