/*
 * Maps the mute flag fixed at construction to one of two calls on the b.a_2 listener it receives:
 * a() when muted, otherwise e(). MuteChangeListener builds a new one on each volume change.
 */
package app.elretec;

import com.smaato.sdk.core.util.fi.Consumer;

public final class MuteStateConsumer implements Consumer {
    public final boolean muted;

    public MuteStateConsumer(boolean muted) {
        this.muted = muted;
    }

    @Override // com.smaato.sdk.core.util.fi.Consumer
    public final void accept(Object obj) {
        com.smaato.sdk.video.vast.vastplayer.b.a_2 listener = (com.smaato.sdk.video.vast.vastplayer.b.a_2) obj;
        if (this.muted) {
            listener.a();
        } else {
            listener.e();
        }
    }
}
