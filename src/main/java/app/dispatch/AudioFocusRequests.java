/*
 * Returns an AudioFocusRequest builder preset to transient gain and not yet built, so the caller
 * can still configure it before build().
 */
package app.dispatch;

import android.media.AudioFocusRequest;
import android.media.AudioManager;

/**
 * Creates a builder for a transient audio focus request.
 */
public final class AudioFocusRequests {

    public static AudioFocusRequest.Builder newTransientFocusBuilder() {
        return new AudioFocusRequest.Builder(AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);
    }
}
