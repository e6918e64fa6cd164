/*
 * Sets the reason code on a media metrics TrackChangeEvent builder; the int is passed on without
 * any check here.
 */
package app.media;

import android.media.metrics.TrackChangeEvent;

public final class TrackChangeReasonHelper {
    public static void setTrackChangeReason(TrackChangeEvent.Builder trackChange, int trackChangeReason) {
        trackChange.setTrackChangeReason(trackChangeReason);
    }
}
