/*
 * Immutable pair of the player preparer and the repeatable-action factory. The constructor rejects
 * nulls through requireNonNull, and PlayerPreparedConsumer hands the factory to each player
 * wrapper it builds.
 */
package app.dispatch5;

import androidx.annotation.NonNull;

import com.smaato.sdk.core.util.Objects;
import com.smaato.sdk.video.vast.vastplayer.RepeatableActionFactory;
import com.smaato.sdk.video.vast.vastplayer.VideoPlayerPreparer;

public final class PlayerPreparerConfig {
    public final VideoPlayerPreparer preparer; 
    public final RepeatableActionFactory factory;

    public PlayerPreparerConfig(@NonNull VideoPlayerPreparer videoPlayerPreparer, @NonNull RepeatableActionFactory repeatableActionFactory) {
        this.preparer = Objects.requireNonNull(videoPlayerPreparer);
        this.factory = Objects.requireNonNull(repeatableActionFactory);
    }
}
