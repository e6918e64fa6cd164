/*
 * Sets the width on a TrackChangeEvent builder, passing the value through unchanged.
 */
package app.media;

import android.media.metrics.TrackChangeEvent;

public final class TrackWidthHelper {
    public static void applyWidth(final TrackChangeEvent.Builder builder, final int width) {
        builder.setWidth(width);
    }
}
