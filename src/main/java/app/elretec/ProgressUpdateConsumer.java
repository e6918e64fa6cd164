/*
 * Applies one progress snapshot to a VideoPlayerView, with position and duration in milliseconds
 * fixed at construction. The progress bar is always updated first. Then the skip button manager in
 * presenter.c gets either the new position or a completion call, depending on presenter.f.
 */
package app.elretec;

import androidx.annotation.NonNull;

import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.video.vast.vastplayer.SkipButtonVisibilityManager;
import com.smaato.sdk.video.vast.vastplayer.VideoPlayerView;

public final class ProgressUpdateConsumer implements Consumer<VideoPlayerView> {
    public final long durationMillis;
    public final com.smaato.sdk.video.vast.vastplayer.b presenter;
    public final long positionMillis;

    public ProgressUpdateConsumer(com.smaato.sdk.video.vast.vastplayer.b presenter, long positionMillis, long durationMillis) {
        this.presenter = presenter;
        this.positionMillis = positionMillis;
        this.durationMillis = durationMillis;
    }

    @Override // com.smaato.sdk.core.util.fi.Consumer
    public final void accept(@NonNull VideoPlayerView videoPlayerView) {
        com.smaato.sdk.video.vast.vastplayer.b presenter = this.presenter;
        SkipButtonVisibilityManager skipButtonVisibilityManager = presenter.c;
        long positionMillis = this.positionMillis;
        videoPlayerView.updateProgressBar(positionMillis, this.durationMillis);
        // While presenter.f is true, each update calls onVideoComplete instead, and the position
        // reaches only the progress bar.
        if (!presenter.f) {
            skipButtonVisibilityManager.onProgressChange(positionMillis, videoPlayerView);
        } else {
            skipButtonVisibilityManager.onVideoComplete(videoPlayerView);
        }
    }
}
