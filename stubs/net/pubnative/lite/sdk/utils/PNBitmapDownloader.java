// Stand-in for a class of the PubNative HyBid SDK (ad SDK), which only other kinds of app.callbacks.ActionRunnable2 and app.callbacks.DispatchRunnable2 use:
// only the members they call, no behaviour.
package net.pubnative.lite.sdk.utils;

import android.graphics.Bitmap;

public class PNBitmapDownloader {
    public static void a(PNBitmapDownloader downloader, Bitmap bitmap) {
    }

    public static void b(PNBitmapDownloader downloader, Exception error) {
    }
}
