// Stand-in for the program's own class RecordingSession (not in the tree), which only other kinds of app.callbacks.ActionRunnable use:
// only the members they call, no behaviour.
package recording;

import android.media.MediaFormat;
import audio.AudioCapture;
import audio.RecordState;
import encoding.AudioEncoder;
import java.util.concurrent.Semaphore;
import java.util.concurrent.atomic.AtomicBoolean;
import kotlin.Pair;

public class RecordingSession {
    public Object config;
    public AudioCapture activeRecorder;
    public AtomicBoolean recording;
    public AtomicBoolean paused;
    public Semaphore pauseSemaphore;
    public Object pauseToken;
    public Events events;

    public EncoderFactory encoderFactory() {
        throw new UnsupportedOperationException("stand-in");
    }

    public boolean isRunning() {
        return false;
    }

    public void release(AudioCapture recorder, AudioEncoder encoder) {
    }

    public interface EncoderFactory {
        Pair<AudioEncoder, MediaFormat> create(Object config, RecordingSession session);
    }

    public static class Events {
        public StateSink stateSink;

        public void sendError(Exception e) {
        }
    }

    public static class StateSink {
        public void send(RecordState state) {
        }
    }
}
