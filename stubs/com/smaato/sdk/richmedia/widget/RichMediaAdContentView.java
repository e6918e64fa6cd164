// Stand-in for the Smaato SDK (ad SDK), which only other kinds of app.doh.warmup.MultiArgRunnable use: only
// the members they call, no behaviour.
package com.smaato.sdk.richmedia.widget;

public class RichMediaAdContentView {
}
