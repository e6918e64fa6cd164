/*
 * Turns a volume change into a mute flag and pushes it to two places: the view from presenter.g,
 * if it is still there, and presenter.e, if it is set. onNotNull skips either one when it is null.
 */
package app.elretec;

import androidx.annotation.NonNull;

import com.smaato.sdk.core.util.Objects;
import com.smaato.sdk.video.vast.vastplayer.VideoPlayer;
import com.smaato.sdk.video.vast.vastplayer.VideoPlayerView;

public final class MuteChangeListener implements VideoPlayer.OnVolumeChangeListener {

    @NonNull
    public final com.smaato.sdk.video.vast.vastplayer.b presenter;

    public MuteChangeListener(@NonNull com.smaato.sdk.video.vast.vastplayer.b presenter) {
        this.presenter = presenter;
    }

    @Override // com.smaato.sdk.video.vast.vastplayer.VideoPlayer.OnVolumeChangeListener
    public final void onVolumeChanged(float volume) {
        // Only exactly 0.0f counts as muted; 0.01f, for example, counts as sound on.
        boolean muted = volume == 0.0f;
        com.smaato.sdk.video.vast.vastplayer.b presenter = this.presenter;
        Objects.onNotNull((VideoPlayerView) presenter.g.get(), new MuteIconConsumer(muted));
        Objects.onNotNull(presenter.e, new MuteStateConsumer(muted));
    }
}
