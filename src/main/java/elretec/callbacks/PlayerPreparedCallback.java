/*
 * Receives the outcome of preparing a video player, either a ready VideoPlayer or an Exception,
 * and turns it into the result handed to a PlayerResultListener. On success it records the
 * player's duration in the VideoSettings, builds resize and skip-button managers, and sets the
 * starting volume. It then wraps the player, both managers, the repeatable actions and the
 * settings in a new b instance. On failure it tracks an error code through the VastErrorTracker
 * and forwards the exception. All collaborators arrive through the constructor.
 */
package elretec.callbacks;

import android.media.AudioManager;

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

public final class PlayerPreparedCallback implements NonNullConsumer<Either<VideoPlayer, Exception>> {

    public final PlayerDependencies dependencies;

    public final VastMediaFileScenario scenario;

    public final VastErrorTracker errorTracker;

    public final PlayerResultListener callback;

    public final VideoSettings settings;

    public PlayerPreparedCallback(PlayerDependencies dependencies,
                                  VastMediaFileScenario scenario,
                                  VastErrorTracker errorTracker,
                                  PlayerResultListener callback,
                                  VideoSettings settings) {
        this.dependencies = dependencies;
        this.scenario = scenario;
        this.errorTracker = errorTracker;
        this.callback = callback;
        this.settings = settings;
    }

    @Override
    public void accept(Either<VideoPlayer, Exception> either) {
        final MediaFile mediaFile = scenario.mediaFile;
        // The right side decides the branch: a null exception counts as success, so the left side
        // must then hold the player.
        final Exception e = either.right();
        if (e == null) {
            final VideoPlayer completedPlayer = Objects.requireNonNull(either.left());
            final long videoDuration = completedPlayer.getDuration();
            // Settings are updated here, before they are passed to
            // SkipButtonVisibilityManager.create and the b constructor, so both receive settings
            // that already carry the duration.
            settings.updateVideoDurationMillis(videoDuration);
            final VideoViewResizeManager resizeManager =
                    VideoViewResizeManager.create(mediaFile);
            final SkipButtonVisibilityManager skipButtonManager =
                    SkipButtonVisibilityManager.create(settings);
            // Sound starts on only when the ringer is in normal mode and isVideoSoundOn is set.
            // For example, silent or vibrate mode gives volume 0 even when isVideoSoundOn is true.
            final float volume = completedPlayer.getRingerMode() == AudioManager.RINGER_MODE_NORMAL
                    && settings.isVideoSoundOn ? 1f : 0f;
            completedPlayer.setVolume(volume);
            callback.accept(Either.left(new com.smaato.sdk.video.vast.vastplayer.b(completedPlayer,
                    resizeManager,
                    skipButtonManager,
                    dependencies.repeatableActions,
                    settings)));
        } else {
            try {
                // Rethrowing inside the try lets the catch clauses sort the exception by type.
                // UnsupportedVideoPlayerException and MalformedVideoPlayerException are tracked
                // with code 405, and any other exception with code 400.
                throw e;
            } catch (UnsupportedVideoPlayerException | MalformedVideoPlayerException ex) {
                errorTracker.track(new PlayerState.Builder().setErrorCode(405).build());
            } catch (Exception ex) {
                errorTracker.track(new PlayerState.Builder().setErrorCode(400).build());
            }
            // The listener receives the same exception object that arrived, after the error has
            // been tracked.
            callback.accept(Either.right(e));
        }
    }
}
