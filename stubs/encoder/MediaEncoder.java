// Stand-in for CameraX's media encoder (library), under the name the code writes, which only other kinds
// of app.plugin.BackgroundTask and app.plugin.CallbackRunnable use: only the members they call, no
// behaviour.
package encoder;

import android.media.MediaCodec;
import java.util.HashSet;
import java.util.Set;

public class MediaEncoder {
    public enum State { CONFIGURED, PENDING_START, PENDING_START_PAUSED, PENDING_RELEASE, ERROR }

    public static class SurfaceSource {
    }

    public State state;
    public String tag;
    public Object input;
    public boolean forceStop, useStop, codecHandled;
    public MediaCodec mediaCodec;
    public final Set<Object> pendingCompleters = new HashSet<>();

    public void setState(State state) {
    }

    public void start() {
    }

    public void pause() {
    }

    public void reset() {
    }

    public void release() {
    }
}
