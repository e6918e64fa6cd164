// Stand-in for the InMobi SDK (ad SDK), which only other kinds of app.doh.warmup.LogEventRunnable use: only
// the members they call, no behaviour.
package com.inmobi.commons.core.configs;

public class AdConfig {
}
