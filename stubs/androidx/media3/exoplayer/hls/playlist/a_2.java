// Stand-in for a class of the AndroidX library, which only other kinds of app.callbacks.DispatchRunnable use:
// only the members they call, no behaviour.
package androidx.media3.exoplayer.hls.playlist;

import android.net.Uri;

public class a_2 {
    public static class b {
        public boolean i;

        public void e(Uri uri) {
        }
    }
}
