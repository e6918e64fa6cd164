/*
 * Sets the channel count on a TrackChangeEvent builder, passing the value through unchanged.
 */
package app.media;

import android.media.metrics.TrackChangeEvent;

public final class TrackChannelHelper {
    public static void applyChannelCount(final TrackChangeEvent.Builder builder, final int channelCount) {
        builder.setChannelCount(channelCount);
    }
}
