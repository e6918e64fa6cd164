// Stand-in for a shrunk class of media3 RTSP (ExoPlayer), which only other kinds of
// app.doh.warmup.DataEventRunnable use: only the members they call, no behaviour.
package androidx.media3.exoplayer.rtsp;

public abstract class a_2 {
    public abstract g_2.a_2 g();

    public abstract int a();
}
