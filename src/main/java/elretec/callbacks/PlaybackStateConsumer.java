/*
 * Calls one of two methods on each b.a_2 it receives, fixed by the playing flag given at
 * construction: a() when playing is true, and e() when it is false.
 */
package elretec.callbacks;

import com.smaato.sdk.core.util.fi.Consumer;

public final class PlaybackStateConsumer implements Consumer<com.smaato.sdk.video.vast.vastplayer.b.a_2> {

    public final boolean playing;

    public PlaybackStateConsumer(boolean playing) {
        this.playing = playing;
    }

    @Override
    public void accept(com.smaato.sdk.video.vast.vastplayer.b.a_2 playerLayerActionsListener) {
        if (playing) {
            playerLayerActionsListener.a();
        } else {
            playerLayerActionsListener.e();
        }
    }
}
