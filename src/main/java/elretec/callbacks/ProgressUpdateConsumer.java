/*
 * Pushes one progress sample, fixed at construction as position and duration, to a
 * VideoPlayerView: it updates the progress bar, then drives the skip button through the
 * SkipButtonVisibilityManager in the player's c field. While the player's f flag is false, the
 * manager receives the position through onProgressChange. Once f is true, it receives
 * onVideoComplete instead.
 */
package elretec.callbacks;

import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.video.vast.vastplayer.SkipButtonVisibilityManager;
import com.smaato.sdk.video.vast.vastplayer.VideoPlayerView;

public final class ProgressUpdateConsumer implements Consumer<VideoPlayerView> {

    public final com.smaato.sdk.video.vast.vastplayer.b player;

    public final long position;

    public final long duration;

    public ProgressUpdateConsumer(com.smaato.sdk.video.vast.vastplayer.b player, long position, long duration) {
        this.player = player;
        this.position = position;
        this.duration = duration;
    }

    @Override
    public void accept(VideoPlayerView videoPlayerView) {
        videoPlayerView.updateProgressBar(position, duration);
        final boolean completed = player.f;
        final SkipButtonVisibilityManager skipButtonManager = player.c;
        if (!completed) {
            skipButtonManager.onProgressChange(position, videoPlayerView);
        } else {
            skipButtonManager.onVideoComplete(videoPlayerView);
        }
    }
}
