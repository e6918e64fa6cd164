/*
 * Holds a mute flag fixed at construction and applies it to the mute icon of the VideoPlayerView
 * passed to accept. MuteChangeListener creates a new one on each volume change.
 */
package app.elretec;

import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.video.vast.vastplayer.VideoPlayerView;

public final class MuteIconConsumer implements Consumer {
    public final boolean muted;

    public MuteIconConsumer(boolean muted) {
        this.muted = muted;
    }

    @Override // com.smaato.sdk.core.util.fi.Consumer
    public final void accept(Object obj) {
        ((VideoPlayerView) obj).changeMuteIcon(this.muted);
    }
}
