// Stand-in for the Facebook SDK, which only other kinds of app.doh.warmup.StreamEventRunnable use: only the
// members they call, no behaviour.
package com.facebook.appevents.codeless;

public class ViewIndexer {
    public static void a(String eventName, ViewIndexer indexer) {
    }
}
