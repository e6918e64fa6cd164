/*
 * Reads a named regex group and attaches a focus change listener to an audio focus request
 * builder.
 */
package app.callbacks;

import android.media.AudioFocusRequest;
import android.os.Handler;

import java.util.regex.Matcher;

import audiofocus.AudioFocusListener;

public final class FocusListenerConfig {
    public static String extractSecondOrganization(Matcher matcher) {
        return matcher.group("secondOrganization");
    }

    public static void setFocusChangeListener(AudioFocusRequest.Builder builder, AudioFocusListener listener, Handler handler) {
        // Focus changes are delivered on the handler's thread.
        builder.setOnAudioFocusChangeListener(listener, handler);
    }
}
