/*
 * Sets the height on a TrackChangeEvent builder, passing the value through unchanged.
 */
package app.media;

import android.media.metrics.TrackChangeEvent;

public final class TrackHeightHelper {
    public static void applyHeight(final TrackChangeEvent.Builder builder, final int height) {
        builder.setHeight(height);
    }
}
