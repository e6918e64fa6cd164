// Stand-in for a shrunk class of media3 RTSP (ExoPlayer), which only other kinds of
// app.doh.warmup.DataEventRunnable use: only the members they call, no behaviour.
package androidx.media3.exoplayer.rtsp;

public class g_2 {
    public static class a_2 {
    }
}
