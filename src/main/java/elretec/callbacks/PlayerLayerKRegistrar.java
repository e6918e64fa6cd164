/*
 * Consumer that casts each object it receives to DiRegistry and passes it to the static
 * DiPlayerLayer.k. Any other argument type throws ClassCastException.
 */
package elretec.callbacks;

import com.smaato.sdk.core.di.DiRegistry;
import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.video.vast.vastplayer.DiPlayerLayer;

public final class PlayerLayerKRegistrar implements Consumer {
    public PlayerLayerKRegistrar() {
    }

    @Override
    public final void accept(Object obj) {
        DiPlayerLayer.k((DiRegistry) obj);
    }
}
