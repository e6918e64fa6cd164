/*
 * Pairs a VideoPlayerPreparer with a RepeatableActionFactory, each checked with requireNonNull.
 * PlayerPreparedConsumer passes factory into every b presenter it builds.
 */
package app.elretec;

import androidx.annotation.NonNull;

import com.smaato.sdk.core.util.Objects;
import com.smaato.sdk.video.vast.vastplayer.RepeatableActionFactory;
import com.smaato.sdk.video.vast.vastplayer.VideoPlayerPreparer;

public final class PreparationFactories {

    @NonNull
    public final RepeatableActionFactory factory;

    @NonNull
    public final VideoPlayerPreparer preparer;

    public PreparationFactories(@NonNull VideoPlayerPreparer videoPlayerPreparer, @NonNull RepeatableActionFactory repeatableActionFactory) {
        this.preparer = (VideoPlayerPreparer) Objects.requireNonNull(videoPlayerPreparer);
        this.factory = (RepeatableActionFactory) Objects.requireNonNull(repeatableActionFactory);
    }
}
