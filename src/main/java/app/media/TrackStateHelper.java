/*
 * Marks a media metrics TrackChangeEvent builder as describing a track that is turning on.
 */
package app.media;

import android.media.metrics.TrackChangeEvent;

public final class TrackStateHelper {
    public static void setTrackState(TrackChangeEvent.Builder trackChange) {
        trackChange.setTrackState(TrackChangeEvent.TRACK_STATE_ON);
    }
}
