/*
 * Applies the mute flag captured at construction to each VideoPlayerView it receives by calling
 * changeMuteIcon with that flag.
 */
package elretec.callbacks;

import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.video.vast.vastplayer.VideoPlayerView;

public final class MuteIconConsumer implements Consumer<VideoPlayerView> {

    public final boolean muted;

    public MuteIconConsumer(boolean muted) {
        this.muted = muted;
    }

    @Override
    public void accept(VideoPlayerView videoPlayerView) {
        videoPlayerView.changeMuteIcon(muted);
    }
}
