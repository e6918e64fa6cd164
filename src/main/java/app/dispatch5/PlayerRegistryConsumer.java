package app.dispatch5;

import com.smaato.sdk.core.di.DiRegistry;
import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.video.vast.vastplayer.DiPlayerLayer;

/**
 * Hands the registry to DiPlayerLayer.d; the argument must be a DiRegistry.
 */
public final class PlayerRegistryConsumer implements Consumer {
    @Override
    public final void accept(final Object registry) {
        DiPlayerLayer.d((DiRegistry) registry);
    }
}
