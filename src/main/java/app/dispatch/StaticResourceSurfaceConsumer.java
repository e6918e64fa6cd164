/*
 * Chooses by kind among four actions on the accepted argument. Kind 0 passes a presenter and a
 * Whatever to MraidPresenterImpl.l, and kind 1 sets a static resource's creative type. Kind 2
 * reports a surface holder's surface to a listener, and other kinds pass an observer to
 * LifecycleAdapter.a.
 */
package app.dispatch;

import android.graphics.Rect;
import android.view.Surface;
import android.view.SurfaceHolder;

import com.smaato.sdk.core.lifecycle.Lifecycle;
import com.smaato.sdk.core.lifecycle.LifecycleAdapter;
import com.smaato.sdk.core.util.Whatever;
import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.richmedia.mraid.presenter.MraidPresenterImpl;
import com.smaato.sdk.video.vast.model.StaticResource;
import com.smaato.sdk.video.vast.widget.VastSurfaceHolder;

public final class StaticResourceSurfaceConsumer implements Consumer {
    public final int kind;
    /**
     * Its type depends on kind: a presenter, a StaticResource builder, a SurfaceHolder or a
     * LifecycleAdapter.
     */
    public final Object target;

    public StaticResourceSurfaceConsumer(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void accept(Object arg) {
        switch (kind) {
            case 0:
                MraidPresenterImpl.l((MraidPresenterImpl) target, (Whatever) arg);
                break;
            case 1:
                ((StaticResource.Builder) target).setCreativeType(((StaticResource.CreativeType) arg));
                break;
            case 2:
                VastSurfaceHolder.OnSurfaceAvailableListener l = (VastSurfaceHolder.OnSurfaceAvailableListener) arg;
                SurfaceHolder holder = (SurfaceHolder) target;
                Surface surface = holder.getSurface();
                // The listener is called only when the holder has a surface right now; when the
                // surface is null, nothing is reported.
                if (surface != null) {
                    // Width and height are read from the frame at this moment; for a frame from
                    // (0,0) to (1080,1920) the listener receives 1080 and 1920.
                    Rect surfaceFrame = holder.getSurfaceFrame();
                    l.onSurfaceAvailable(surface, surfaceFrame.width(), surfaceFrame.height());
                }
                break;
            default:
                LifecycleAdapter.a((LifecycleAdapter) target, (Lifecycle.Observer) arg);
                break;
        }
    }
}
