package app.dispatch5;

import com.smaato.sdk.core.util.Objects;
import com.smaato.sdk.video.vast.vastplayer.VideoPlayer;
import com.smaato.sdk.video.vast.vastplayer.VideoPlayerView;

/**
 * Listener for volume changes in the video player.
 * Updates the mute icon and notifies the player listener when the mute state changes.
 */
public final class VolumeChangeListener implements VideoPlayer.OnVolumeChangeListener {
    public final com.smaato.sdk.video.vast.vastplayer.b presenter;

    public VolumeChangeListener(final com.smaato.sdk.video.vast.vastplayer.b presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void onVolumeChanged(final float volume) {
        // Only an exact 0.0 counts as muted; any positive volume, however small, is unmuted.
        final boolean muted = volume == 0.0f;
        // A null view from g or a null e is skipped.
        Objects.onNotNull((VideoPlayerView) this.presenter.g.get(), new MuteIconConsumer(muted));
        Objects.onNotNull(this.presenter.e, new PlaybackToggleConsumer(muted));
    }
}
