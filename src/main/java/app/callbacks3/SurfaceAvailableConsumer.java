/*
 * Routes an accepted value by kind. Kind 0 pairs an exception with the captured list in
 * CategoryParser.a. Kind 1 reports the captured surface holder's surface to a listener. Any other
 * kind tells the captured banner listener that the incoming banner view's TTL has expired.
 */
package app.callbacks3;

import android.graphics.Rect;
import android.view.Surface;
import android.view.SurfaceHolder;

import com.smaato.sdk.banner.widget.BannerView;
import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.video.vast.parser.CategoryParser;
import com.smaato.sdk.video.vast.widget.VastSurfaceHolder;

import java.util.ArrayList;

public final class SurfaceAvailableConsumer implements Consumer {

    public final int kind;
    public final Object target;

    public SurfaceAvailableConsumer(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void accept(Object obj) {
        switch (kind) {
            case 0:
                CategoryParser.a((ArrayList) target, (Exception) obj);
                return;
            case 1:
                SurfaceHolder surfaceHolder = (SurfaceHolder) target;
                VastSurfaceHolder.OnSurfaceAvailableListener listener = (VastSurfaceHolder.OnSurfaceAvailableListener) obj;
                Surface surface = surfaceHolder.getSurface();
                // When the holder has no surface, the listener is not called at all. Otherwise the
                // size comes from the current frame, so a frame of 1080 by 1920 reports width 1080
                // and height 1920.
                if (surface != null) {
                    Rect surfaceFrame = surfaceHolder.getSurfaceFrame();
                    listener.onSurfaceAvailable(surface, surfaceFrame.width(), surfaceFrame.height());
                    return;
                }
                return;
            default:
                ((BannerView.EventListener) target).onAdTTLExpired((BannerView) obj);
                return;
        }
    }
}
