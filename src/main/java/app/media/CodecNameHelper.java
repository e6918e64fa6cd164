/*
 * Sets the codec name on an API level 31 media metrics TrackChangeEvent builder.
 */
package app.media;

import android.media.metrics.TrackChangeEvent;

public final class CodecNameHelper {
    public static void setCodec(TrackChangeEvent.Builder trackChange, String codec) {
        trackChange.setCodecName(codec);
    }
}
