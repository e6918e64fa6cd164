// Stand-in for the program's own class AudioCapture (not in the tree), which only other kinds of app.callbacks.ActionRunnable use:
// only the members they call, no behaviour.
package audio;

import android.media.AudioRecord;
import android.media.MediaFormat;

public class AudioCapture {
    public AudioRecord audioRecord;

    public AudioCapture(Object config, MediaFormat format) {
    }

    public byte[] read() {
        throw new UnsupportedOperationException("stand-in");
    }
}
