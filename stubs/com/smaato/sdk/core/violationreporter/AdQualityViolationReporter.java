// Stand-in for the Smaato SDK (ad SDK), which only other kinds of app.plugin.CallbackRunnable use: only
// the members they call, no behaviour.
package com.smaato.sdk.core.violationreporter;

public class AdQualityViolationReporter {
    public static void a(AdQualityViolationReporter reporter, String violation) {
    }
}
