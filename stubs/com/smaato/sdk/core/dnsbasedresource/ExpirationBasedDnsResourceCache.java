// Stand-in for the Smaato SDK (ad SDK), which only other kinds of app.runnables.TaggedRunnable use: only the
// members they call, no behaviour.
package com.smaato.sdk.core.dnsbasedresource;

public class ExpirationBasedDnsResourceCache {
    public static void a(ExpirationBasedDnsResourceCache cache) {
    }
}
