// Stand-in for the RenlaRix SDK (ad SDK), which only other kinds of app.runnables.TaggedRunnable use: only
// the members they call, no behaviour.
package com.renlarix.sdk.internal;

public class AdRefresher {
    public static void a(AdRefresher refresher) {
    }
}
