/*
 * Tears down a b presenter. presenter.e, when non-null, receives a NoOpConsumer(2), presenter.g is
 * cleared, and the player in presenter.a is stopped and then released.
 */
package app.elretec;

import app.consumers.NoOpConsumer;

import androidx.annotation.NonNull;

import com.smaato.sdk.core.util.Objects;
import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.video.vast.vastplayer.VideoPlayer;

public final class PlayerReleaseConsumer implements Consumer<com.smaato.sdk.video.vast.vastplayer.b> {
    public PlayerReleaseConsumer() {
    }

    @Override // com.smaato.sdk.core.util.fi.Consumer
    public final void accept(@NonNull com.smaato.sdk.video.vast.vastplayer.b presenter) {
        Objects.onNotNull(presenter.e, new NoOpConsumer(2));
        presenter.g.clear();
        VideoPlayer videoPlayer = presenter.a;
        videoPlayer.stop();
        videoPlayer.release();
    }
}
