/*
 * Binds two stored values to whichever interface the caller uses. As a TrackInfo factory, subject
 * is the selector Parameters and argument is a label. As a result callback, subject is the object
 * to deliver and argument is the callback.
 */
package app.pipeline;

import app.dispatch2.CameraResults;
import media.TrackGroup;
import trackselection.TrackSelector;

public final class TrackGroupBinder implements CameraResults.ResultCallback, TrackSelector.TrackInfo.Factory {

  public final Object subject;
  public final Object argument;

  public TrackGroupBinder(final Object subject, final Object argument) {
    this.subject = subject;
    this.argument = argument;
  }

  @Override
  public com.google.common.collect.n_2 create(final int trackType, final TrackGroup group,
                                              final int[] support) {
    final TrackSelector.Parameters parameters = (TrackSelector.Parameters) subject;
    final String label = (String) argument;
    final com.google.common.collect.g_2.a_2 builder = new com.google.common.collect.g_2.a_2<>();
    // Makes one TaggedTrackInfo per track in the group, so support needs at least group.length
    // entries. With group.length 3, indexes 0, 1 and 2 each get support[index].
    for (int index = 0; index < group.length; index++) {
      builder.c(new TrackSelector.TaggedTrackInfo(trackType, group, index, parameters, support[index], label));
    }
    return builder.g();
  }

  @Override
  public void onResult(final CameraResults image) {
    final androidx.camera.core.g_2 proxy = (androidx.camera.core.g_2) subject;
    final CameraResults.ResultCallback callback = (CameraResults.ResultCallback) argument;
    // The incoming image is not passed on; subject is delivered in its place.
    callback.onResult(proxy);
  }
}
