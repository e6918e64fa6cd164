/*
 * Kind 0 toggles a b presenter's player between silent and full volume. Any other kind passes the
 * argument, cast to DiRegistry, to DiDns.c.
 */
package app.elretec;

import com.smaato.sdk.core.di.DiRegistry;
import com.smaato.sdk.core.dns.DiDns;
import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.video.vast.vastplayer.VideoPlayer;

public final class VolumeToggleConsumer implements Consumer {
    public final int kind;

    public VolumeToggleConsumer(int i) {
        this.kind = i;
    }

    @Override // com.smaato.sdk.core.util.fi.Consumer
    public final void accept(Object obj) {
        switch (this.kind) {
            case 0:
                com.smaato.sdk.video.vast.vastplayer.b presenter = (com.smaato.sdk.video.vast.vastplayer.b) obj;
                VideoPlayer videoPlayer = presenter.a;
                // Only exactly 0.0f switches to 1.0f. Any other level, such as 0.4f, switches to
                // 0.0f, so a partial volume is silenced rather than raised.
                videoPlayer.setVolume(videoPlayer.getCurrentVolume() == 0.0f ? 1.0f : 0.0f);
                break;
            default:
                DiDns.c((DiRegistry) obj);
                break;
        }
    }
}
