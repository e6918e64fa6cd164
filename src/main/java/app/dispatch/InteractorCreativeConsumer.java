/*
 * Picks one of three actions on the accepted argument by kind. Kind 0 asks an MRAID interactor to
 * play a video from a string, kind 1 sets a creative's API framework, and every other kind passes
 * a lifecycle observer to LifecycleAdapter.d.
 */
package app.dispatch;

import com.smaato.sdk.core.lifecycle.Lifecycle;
import com.smaato.sdk.core.lifecycle.LifecycleAdapter;
import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.richmedia.mraid.interactor.MraidInteractor;
import com.smaato.sdk.video.vast.model.Creative;

public final class InteractorCreativeConsumer implements Consumer {
    /**
     * Any value other than 0 or 1 reaches the default branch, so target must then be a
     * LifecycleAdapter.
     */
    public final int kind;
    public final Object target;

    public InteractorCreativeConsumer(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void accept(Object arg) {
        switch (kind) {
            case 0:
                ((MraidInteractor) target).handlePlayVideo(((String) arg));
                break;
            case 1:
                ((Creative.Builder) target).setApiFramework(((String) arg));
                break;
            default:
                LifecycleAdapter.d((LifecycleAdapter) target, (Lifecycle.Observer) arg);
                break;
        }
    }
}
