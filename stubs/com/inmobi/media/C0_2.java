// Stand-in for a class of the InMobi SDK (ad SDK), which only other kinds of app.callbacks.ActionRunnable2, app.callbacks.CallbackRunnable2 and app.callbacks.CallbackRunnable use:
// only the members they call, no behaviour.
package com.inmobi.media;

import android.content.Context;

public class C0_2 {
    public static void a(Context context, C0_2 ad) {
    }
}
