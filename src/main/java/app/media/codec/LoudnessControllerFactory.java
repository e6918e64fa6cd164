/*
 * Creates a LoudnessCodecController for an audio session, delivering listener callbacks through
 * the shared DefaultExecutor.INSTANCE.
 */
package app.media.codec;

import android.media.LoudnessCodecController;

import concurrent.DefaultExecutor;

public final class LoudnessControllerFactory {
    public static LoudnessCodecController createLoudnessController(int audioSessionId, LoudnessUpdateListener listener) {
        LoudnessCodecController controller;
        controller = LoudnessCodecController.create(audioSessionId, DefaultExecutor.INSTANCE, listener);
        return controller;
    }
}
