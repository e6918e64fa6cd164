// Stand-in for a shrunk class of media3 RTSP (ExoPlayer), which only other kinds of
// app.doh.warmup.DataEventRunnable use: only the members they call, no behaviour.
package androidx.media3.exoplayer.rtsp;

public class b {
    public Holder c;

    public static class Holder {
        public Object b;
    }
}
