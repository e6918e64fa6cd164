// Stand-in for an ad SDK class (com.vungle.ads.internal.util.ImageLoader), which only other kinds of
// app.callbacks2.TaskRunnable use: only the members they call, no behaviour.
package com.vungle.ads.internal.util;

public class ImageLoader {
    public static void b(String url, Object callback) {
    }
}
