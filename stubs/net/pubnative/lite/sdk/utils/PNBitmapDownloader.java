// Stand-in for an ad SDK class (net.pubnative.lite.sdk.utils.PNBitmapDownloader), which only other kinds of
// app.callbacks.DispatchRunnable (DispatchRunnable2.kt) use: only the members they call, no behaviour.
package net.pubnative.lite.sdk.utils;

public class PNBitmapDownloader {
    public static void a(PNBitmapDownloader d, android.graphics.Bitmap b) {
    }
}
