// Stand-in for a shrunk class of media3 RTSP (ExoPlayer), which only other kinds of
// app.doh.warmup.DataEventRunnable use: only the members they call, no behaviour.
package androidx.media3.exoplayer.rtsp;

import java.util.Map;

public class d_2 {
    public Holder i;

    public static class Holder {
        public Map<Integer, g_2.a_2> c;
    }
}
