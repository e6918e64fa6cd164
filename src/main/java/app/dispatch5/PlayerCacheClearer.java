package app.dispatch5;

import com.smaato.sdk.core.util.fi.Consumer;

/**
 * The argument must be a elretec.b, otherwise the cast throws.
 */
public final class PlayerCacheClearer implements Consumer {
    @Override
    public final void accept(Object obj) {
        ((com.smaato.sdk.video.vast.vastplayer.b)obj).g.clear();
    }
}
