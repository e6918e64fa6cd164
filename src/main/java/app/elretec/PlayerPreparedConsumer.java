/*
 * Handles the outcome of preparing a VideoPlayer and gives the next stage, PresenterCreator,
 * either a new b presenter or the failure. On success it stores the player's duration in the
 * shared VideoSettings, builds resize and skip-button managers from the media file and those
 * settings, sets the starting volume and wraps everything in a b presenter. On failure it first
 * reports an error code through the VAST error tracker, then forwards the same exception, so
 * tracking always happens before the callback.
 */
package app.elretec;

import androidx.annotation.NonNull;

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

public final class PlayerPreparedConsumer implements NonNullConsumer<Either<VideoPlayer, Exception>> {

    @NonNull
    public final VastMediaFileScenario mediaFile;

    @NonNull
    public final PresenterCreator presenterCallback;

    @NonNull
    public final PreparationFactories preparationFactories;

    @NonNull
    public final VideoSettings settings;

    @NonNull
    public final VastErrorTracker tracker;

    public PlayerPreparedConsumer(@NonNull PreparationFactories preparationFactories, @NonNull VastMediaFileScenario vastMediaFileScenario, @NonNull VastErrorTracker vastErrorTracker, @NonNull PresenterCreator presenterCreator, @NonNull VideoSettings videoSettings) {
        this.preparationFactories = preparationFactories;
        this.mediaFile = vastMediaFileScenario;
        this.tracker = vastErrorTracker;
        this.presenterCallback = presenterCreator;
        this.settings = videoSettings;
    }

    @Override // com.smaato.sdk.video.fi.NonNullConsumer
    public final void accept(@NonNull Either<VideoPlayer, Exception> either) {
        // getClass() throws NullPointerException on a null preparationFactories before anything
        // else runs.
        this.preparationFactories.getClass();
        MediaFile mediaFile = this.mediaFile.mediaFile;
        Exception exceptionRight = either.right();
        if (exceptionRight == null) {
            VideoPlayer videoPlayer = (VideoPlayer) Objects.requireNonNull(either.left());
            long duration = videoPlayer.getDuration();
            VideoSettings videoSettings = this.settings;
            // The duration is stored before these settings go to
            // SkipButtonVisibilityManager.create and the b constructor, so both receive the object
            // already holding it.
            videoSettings.updateVideoDurationMillis(duration);
            VideoViewResizeManager videoViewResizeManagerCreate = VideoViewResizeManager.create(mediaFile);
            SkipButtonVisibilityManager skipButtonVisibilityManagerCreate = SkipButtonVisibilityManager.create(videoSettings);
            // Sound starts on only when getRingerMode() returns 2 and isVideoSoundOn is set. For
            // example, ringer mode 1 with sound enabled still starts at volume 0.
            videoPlayer.setVolume((videoPlayer.getRingerMode() == 2 && videoSettings.isVideoSoundOn) ? 1.0f : 0.0f);
            com.smaato.sdk.video.vast.vastplayer.b presenter = new com.smaato.sdk.video.vast.vastplayer.b(videoPlayer, videoViewResizeManagerCreate, skipButtonVisibilityManagerCreate, this.preparationFactories.factory, videoSettings);
            this.presenterCallback.accept(Either.left(presenter));
            return;
        }
        // Rethrowing the stored exception lets the catch clauses choose the error code by type.
        // Neither clause rethrows, so control always reaches the callback below.
        try {
            throw exceptionRight;
        } catch (UnsupportedVideoPlayerException | MalformedVideoPlayerException ignored) {
            this.tracker.track(new PlayerState.Builder().setErrorCode(405).build());
        } catch (Exception ignored) {
            // Any exception type not caught above is tracked with code 400.
            this.tracker.track(new PlayerState.Builder().setErrorCode(400).build());
        }
        // The original exception is forwarded unwrapped after it has been tracked.
        this.presenterCallback.accept(Either.right(exceptionRight));
    }
}
