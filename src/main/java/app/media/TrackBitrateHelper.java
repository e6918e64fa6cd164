/*
 * Sets the bitrate on a TrackChangeEvent builder, passing the value through unchanged.
 */
package app.media;

import android.media.metrics.TrackChangeEvent;

public final class TrackBitrateHelper {
    public static void applyBitrate(TrackChangeEvent.Builder builder, int bitrate) {
        builder.setBitrate(bitrate);
    }
}
