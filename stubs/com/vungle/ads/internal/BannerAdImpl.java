// Stand-in for the Vungle SDK (ad SDK), which only other kinds of app.runnables.TaggedRunnable use: only the
// members they call, no behaviour.
package com.vungle.ads.internal;

public class BannerAdImpl {
}
