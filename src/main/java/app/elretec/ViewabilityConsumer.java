/*
 * Kind 0 clears presenter.g on a b presenter, as PlayerReleaseConsumer also does. Any other kind
 * passes the argument, cast to DiRegistry, to OMViewabilityPlugin.c.
 */
package app.elretec;

import com.smaato.sdk.core.di.DiRegistry;
import com.smaato.sdk.core.openmeasurement.OMViewabilityPlugin;
import com.smaato.sdk.core.util.fi.Consumer;

public final class ViewabilityConsumer implements Consumer {
    public final int kind;

    public ViewabilityConsumer(int i) {
        this.kind = i;
    }

    @Override // com.smaato.sdk.core.util.fi.Consumer
    public final void accept(Object obj) {
        switch (this.kind) {
            case 0:
                ((com.smaato.sdk.video.vast.vastplayer.b) obj).g.clear();
                break;
            default:
                OMViewabilityPlugin.c((DiRegistry) obj);
                break;
        }
    }
}
