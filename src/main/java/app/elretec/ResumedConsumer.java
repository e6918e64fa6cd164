/*
 * Kind 0 calls onVideoResumed on a b.a_2 listener. Every other kind passes the argument, cast to
 * DiRegistry, to VideoModuleInterface.B. The argument type must match the kind, or the cast
 * throws.
 */
package app.elretec;

import com.smaato.sdk.core.di.DiRegistry;
import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.video.framework.VideoModuleInterface;

public final class ResumedConsumer implements Consumer {
    public final int kind;

    public ResumedConsumer(int i) {
        this.kind = i;
    }

    @Override // com.smaato.sdk.core.util.fi.Consumer
    public final void accept(Object obj) {
        switch (this.kind) {
            case 0:
                ((com.smaato.sdk.video.vast.vastplayer.b.a_2) obj).onVideoResumed();
                break;
            default:
                VideoModuleInterface.B((DiRegistry) obj);
                break;
        }
    }
}
