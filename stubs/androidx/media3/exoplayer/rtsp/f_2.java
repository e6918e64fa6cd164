// Stand-in for a shrunk class of media3 RTSP (ExoPlayer), which only other kinds of
// app.doh.warmup.DataEventRunnable use: only the members they call, no behaviour.
package androidx.media3.exoplayer.rtsp;

public abstract class f_2 {
    public d_2 d;
    public boolean v;

    public abstract void i();

    public static class c_2 {
        public f_2 this$0;
        public String c;
    }
}
