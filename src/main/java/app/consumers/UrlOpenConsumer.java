/*
 * Forwards the accepted value to one of four calls picked by kind: NativeModuleInterface.b with a
 * DiRegistry, MraidInteractor.handleUrlOpen with a URL string, VastVideoPlayerPresenter.c with a
 * player view, or LifecycleAdapter.b with a lifecycle observer. Only kind 0 calls an instance
 * method on the target; the others pass the target as the first argument of a static method.
 */
package app.consumers;

import com.smaato.sdk.core.di.DiRegistry;
import com.smaato.sdk.core.lifecycle.Lifecycle;
import com.smaato.sdk.core.lifecycle.LifecycleAdapter;
import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.nativead.injections.NativeModuleInterface;
import com.smaato.sdk.richmedia.mraid.interactor.MraidInteractor;
import com.smaato.sdk.video.vast.vastplayer.VastVideoPlayerPresenter;
import com.smaato.sdk.video.vast.widget.VastVideoAdPlayerView;

public final class UrlOpenConsumer implements Consumer
{
    // selects which of the merged consumer bodies runs
    public final int kind;
    public final Object target;
    
    public UrlOpenConsumer(final Object target, final int kind) {
        this.kind = kind;
        this.target = target;
    }
    
    @Override
    public final void accept(final Object o) {
        switch (kind) {
            // Any kind outside 0 to 2 runs the DiRegistry branch.
            default:
                NativeModuleInterface.b((NativeModuleInterface) target, (DiRegistry) o);
                break;
            case 0:
                ((MraidInteractor) target).handleUrlOpen((String) o);
                break;
            case 1:
                VastVideoPlayerPresenter.c((VastVideoPlayerPresenter) target, (VastVideoAdPlayerView) o);
                break;
            case 2:
                LifecycleAdapter.b((LifecycleAdapter) target, (Lifecycle.Observer) o);
        }
    }
}
