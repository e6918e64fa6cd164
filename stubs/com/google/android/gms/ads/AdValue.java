// Stand-in for Google Mobile Ads (ad SDK), which only other kinds of app.plugin.CallbackRunnable use: only
// the members they call, no behaviour.
package com.google.android.gms.ads;

public class AdValue {
}
