// Stand-in for the Smaato SDK (ad SDK), which only other kinds of app.doh.warmup.MultiArgRunnable use: only
// the members they call, no behaviour.
package com.smaato.sdk.nativead.view;

import android.view.View;
import com.smaato.sdk.richmedia.widget.RichMediaAdContentView;

public class RendererHelper {
    public static void a(View view, RichMediaAdContentView content) {
    }
}
