// Stand-in for a class of the BidMachine SDK (ad SDK), which only other kinds of app.callbacks.CallbackRunnable and app.callbacks.SessionRunnable use:
// only the members they call, no behaviour.
package io.bidmachine.rendering.internal.adform.video;

import android.net.Uri;

public class a_2 {
    public static void F(a_2 video, String url) {
    }

    public static class b {
        public static void b(a_2 video, Uri uri) {
        }
    }
}
