/*
 * Passes a pause on by calling onVideoPaused on the b.a_2 listener given to accept.
 */
package app.elretec;

import com.smaato.sdk.core.util.fi.Consumer;

public final class PausedConsumer implements Consumer {
    @Override // com.smaato.sdk.core.util.fi.Consumer
    public final void accept(Object obj) {
        ((com.smaato.sdk.video.vast.vastplayer.b.a_2) obj).onVideoPaused();
    }
}
