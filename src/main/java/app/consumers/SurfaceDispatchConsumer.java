/*
 * Routes an accepted value to one of eight actions by kind, each pairing it with the object
 * captured at construction. The targets are interactor and presenter helpers, a creative parser
 * given a list and an exception, a static resource URI setter, and a surface-destroyed
 * notification. The rest are a native renderer, and video or native module setup with a DI
 * registry. Kinds 0 to 6 are explicit, and any other kind goes to the native module branch.
 */
package app.consumers;

import android.view.Surface;
import android.view.SurfaceHolder;

import com.smaato.sdk.core.di.DiRegistry;
import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.nativead.injections.NativeModuleInterface;
import com.smaato.sdk.nativead.view.NativeAdRendererImpl;
import com.smaato.sdk.richmedia.mraid.interactor.MraidInteractor;
import com.smaato.sdk.richmedia.mraid.presenter.MraidPresenterImpl;
import com.smaato.sdk.richmedia.widget.RichMediaAdContentView;
import com.smaato.sdk.video.framework.VideoModuleInterface;
import com.smaato.sdk.video.vast.model.StaticResource;
import com.smaato.sdk.video.vast.parser.CreativeParser;
import com.smaato.sdk.video.vast.widget.VastSurfaceHolder;

import java.util.ArrayList;

public final class SurfaceDispatchConsumer implements Consumer {

    public final Object x;
    public final int kind;

    public SurfaceDispatchConsumer(Object obj, int i2) {
        this.kind = i2;
        this.x = obj;
    }

    @Override
    public final void accept(Object object) {
        switch (this.kind) {
            case 0:
                MraidInteractor.h((MraidInteractor) this.x, (MraidInteractor.Callback) object);
                return;
            case 1:
                MraidPresenterImpl.c((MraidPresenterImpl) this.x, (Boolean) object);
                return;
            case 2:
                // The captured list comes first and the accepted exception second.
                CreativeParser.a((ArrayList) this.x, (Exception) object);
                return;
            case 3:
                ((StaticResource.Builder) this.x).setUri((String) object);
                return;
            case 4:
                // In this branch the captured object must be a SurfaceHolder and the accepted one
                // its destroy listener.
                final VastSurfaceHolder.OnSurfaceDestroyedListener onSurfaceDestroyedListener = (VastSurfaceHolder.OnSurfaceDestroyedListener) object;
                Surface surface = ((SurfaceHolder) this.x).getSurface();
                // If the holder reports no surface, the listener is not called at all, so it only
                // ever receives a non-null Surface.
                if (surface != null) {
                    onSurfaceDestroyedListener.onSurfaceDestroyed(surface);
                    return;
                }
                return;
            case 5:
                NativeAdRendererImpl.a((NativeAdRendererImpl) this.x, (RichMediaAdContentView) object);
                return;
            case 6:
                VideoModuleInterface.C((VideoModuleInterface) this.x, (DiRegistry) object);
                return;
            default:
                NativeModuleInterface.b((NativeModuleInterface) this.x, (DiRegistry) object);
                return;
        }
    }
}
