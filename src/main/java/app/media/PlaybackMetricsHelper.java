/*
 * Wraps a single setter that records an audio underrun count on a metrics builder.
 */
package app.media;

import android.media.metrics.PlaybackMetrics;

public final class PlaybackMetricsHelper {

  public static void setAudioUnderrunCount(PlaybackMetrics.Builder metrics, int count) {
    metrics.setAudioUnderrunCount(count);
  }

}
