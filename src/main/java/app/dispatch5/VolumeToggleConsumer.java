/*
 * Consumer that, depending on the fixed type, either flips the volume of a player wrapper or
 * passes a Consumer to SmaatoSdkRepository.a.
 */
package app.dispatch5;

import com.smaato.sdk.core.mvvm.repository.SmaatoSdkRepository;
import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.video.vast.vastplayer.VideoPlayer;

public final class VolumeToggleConsumer implements Consumer {
    public final int type;

    public VolumeToggleConsumer(int i) {
        this.type = i;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.type) {
            case 0:
                VideoPlayer videoPlayer = ((com.smaato.sdk.video.vast.vastplayer.b) obj).a;
                // Toggles between mute and full volume: exactly 0.0 becomes 1.0, and any other
                // level, such as 0.5, becomes 0.0.
                videoPlayer.setVolume(videoPlayer.getCurrentVolume() == 0.0f ? 1.0f : 0.0f);
                return;
            default:
                SmaatoSdkRepository.a((Consumer) obj);
                return;
        }
    }
}
