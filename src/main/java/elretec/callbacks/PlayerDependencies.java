/*
 * Immutable pair of a VideoPlayerPreparer and a RepeatableActionFactory, each passed through
 * Objects.requireNonNull before being stored. PlayerPreparedCallback reads repeatableActions from
 * it when it wraps a prepared player.
 */
package elretec.callbacks;

import androidx.annotation.NonNull;

import com.smaato.sdk.core.util.Objects;
import com.smaato.sdk.video.vast.vastplayer.RepeatableActionFactory;
import com.smaato.sdk.video.vast.vastplayer.VideoPlayerPreparer;

public final class PlayerDependencies {

    public final VideoPlayerPreparer playerPreparer;

    public final RepeatableActionFactory repeatableActions;

    public PlayerDependencies(@NonNull VideoPlayerPreparer playerPreparer,
                              @NonNull RepeatableActionFactory repeatableActions) {
        this.playerPreparer = Objects.requireNonNull(playerPreparer);
        this.repeatableActions = Objects.requireNonNull(repeatableActions);
    }
}
