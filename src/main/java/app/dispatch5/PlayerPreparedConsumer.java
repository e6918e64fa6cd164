/*
 * Handles the outcome of preparing a video player, delivered as an Either with the player on the
 * left or an exception on the right. On success it stores the player's duration in the settings,
 * builds resize and skip-button managers, sets the volume from ringer mode and the sound setting,
 * and passes a new player wrapper to the PresenterCreator. On failure it tracks an error code and
 * forwards the same exception to that listener.
 */
package app.dispatch5;

import com.smaato.sdk.core.util.Either;
import com.smaato.sdk.core.util.Objects;
import com.smaato.sdk.video.fi.NonNullConsumer;
import com.smaato.sdk.video.vast.model.MediaFile;
import com.smaato.sdk.video.vast.model.VastMediaFileScenario;
import com.smaato.sdk.video.vast.tracking.VastErrorTracker;
import com.smaato.sdk.video.vast.tracking.macro.PlayerState;
import com.smaato.sdk.video.vast.vastplayer.SkipButtonVisibilityManager;
import com.smaato.sdk.video.vast.vastplayer.VideoPlayer;
import com.smaato.sdk.video.vast.vastplayer.VideoSettings;
import com.smaato.sdk.video.vast.vastplayer.VideoViewResizeManager;
import com.smaato.sdk.video.vast.vastplayer.exception.MalformedVideoPlayerException;
import com.smaato.sdk.video.vast.vastplayer.exception.UnsupportedVideoPlayerException;

public final class PlayerPreparedConsumer implements NonNullConsumer {
    public final PlayerPreparerConfig config; 
    public final VastMediaFileScenario scenario;
    public final VastErrorTracker errorTracker; 
    public final PresenterCreator listener; 
    public final VideoSettings settings;

    public PlayerPreparedConsumer(PlayerPreparerConfig playerPreparerConfig, VastMediaFileScenario vastMediaFileScenario, VastErrorTracker vastErrorTracker, PresenterCreator presenterCreator, VideoSettings videoSettings) {
        this.config = playerPreparerConfig;
        this.scenario = vastMediaFileScenario;
        this.errorTracker = vastErrorTracker;
        this.listener = presenterCreator;
        this.settings = videoSettings;
    }

    @Override
    public final void accept(Object obj) {
        VastErrorTracker vastErrorTracker = this.errorTracker;
        Either either = (Either) obj;
        PlayerPreparerConfig playerPreparerConfig = this.config;
        MediaFile mediaFile = this.scenario.mediaFile;
        Exception error = (Exception) either.right();
        PresenterCreator presenterCreator = this.listener;
        // A null right side counts as success, and the left value is then checked with
        // Objects.requireNonNull.
        if (error == null) {
            VideoPlayer player = Objects.requireNonNull((VideoPlayer) either.left());
            long duration = player.getDuration();
            VideoSettings videoSettings = this.settings;
            // The settings object is updated in place, so the same instance later given to the
            // skip manager and the wrapper carries this duration.
            videoSettings.updateVideoDurationMillis(duration);
            VideoViewResizeManager resizeManager = VideoViewResizeManager.create(mediaFile);
            SkipButtonVisibilityManager skipManager = SkipButtonVisibilityManager.create(videoSettings);
            // Sound only plays in the normal ringer mode (2) and when enabled in the settings
            boolean soundOn = true;
            if (player.getRingerMode() != 2 || !videoSettings.isVideoSoundOn) {
                soundOn = false;
            }
            // For example, ringer mode 1 or a muted setting gives volume 0.0, while mode 2 with
            // sound on gives 1.0.
            player.setVolume(soundOn ? 1.0f : 0.0f);
            presenterCreator.accept(Either.left(new com.smaato.sdk.video.vast.vastplayer.b(player, resizeManager, skipManager, playerPreparerConfig.factory, videoSettings)));
            return;
        }
        // Rethrowing lets the catch clauses sort the exception by type: the two player exceptions
        // get code 405 and any other Exception gets 400.
        try {
            throw error;
        } catch (UnsupportedVideoPlayerException | MalformedVideoPlayerException e) {
            vastErrorTracker.track(new PlayerState.Builder().setErrorCode(405).build());
        } catch (Exception e) {
            vastErrorTracker.track(new PlayerState.Builder().setErrorCode(400).build());
        }
        // The error is tracked before the listener is told, and the original exception is
        // forwarded unwrapped.
        presenterCreator.accept(Either.right(error));
    }
}
