/*
 * Kind-switched Runnable: run() casts target and payload according to kind and performs one of ten
 * deferred actions. These range from dropping a pending capture request from its queue, or
 * reporting whether a camera session's current use case is registered, to forwarding errors and
 * values to library callbacks. All three fields are final and set only in the constructor, so a
 * task performs the same action each time it runs.
 */
package capture;

import android.util.Pair;

import androidx.camera.core.impl.DeferrableSurface;

import cameraimpl.SurfaceSession;
import cameraimpl.UseCaseInfo;

import com.google.android.gms.ads.LoadAdError;
import com.renlarix.sdk.RenlaRixOmniAd;

import io.bidmachine.media3.exoplayer.MediaSourceList;
import io.bidmachine.media3.exoplayer.audio.AudioRendererEventListener;

import java.util.List;

import net.pubnative.lite.sdk.utils.PNBitmapDownloader;

public final class DispatchTask implements Runnable {
    public final int kind;
    public final Object target;
    public final Object payload;

    public DispatchTask(int kind, Object target, Object payload) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                {
                    ((CaptureQueue) this.target).pendingRequests.remove((PendingRequest) this.payload);
                    return;
                }
            case 1:
                {
                    bridge.PendingListCall call = (bridge.PendingListCall) this.target;
                    // The payload list is handed over together with the key stored on the call, so
                    // the handler can tell which request it answers.
                    call.handler.deliver(call.key, (List) this.payload);
                    return;
                }
            case 2:
                {
                    camera.CameraStateObserver observer = (camera.CameraStateObserver) this.target;
                    // getClass() is called only for its side effect: a null observer throws here,
                    // before either removal.
                    observer.getClass();
                    androidx.camera.core.impl.w_2.a_2 state = (androidx.camera.core.impl.w_2.b) this.payload;
                    state.b.e.remove(observer);
                    state.e.remove(observer);
                    return;
                }
            case 3:
                RenlaRixOmniAd.d((RenlaRixOmniAd) this.target, (RenlaRixOmniAd.Position) this.payload);
                return;
            case 4:
                io.bidmachine.ads.networks.gam_dynamic.versions.v22_0_0.a_2.b.a((io.bidmachine.ads.networks.gam_dynamic.versions.v22_0_0.a_2.b) this.target,
                        (LoadAdError) this.payload);
                return;
            case 5:
                {
                    Pair pair = (Pair) this.payload;
                    MediaSourceList.a_2.a((MediaSourceList.a_2) this.target, pair);
                    return;
                }
            case 6:
                AudioRendererEventListener.EventDispatcher.f((AudioRendererEventListener.EventDispatcher) this.target,
                        (Exception) this.payload);
                return;
            case 7:
                PNBitmapDownloader.b((PNBitmapDownloader) this.target, (Exception) this.payload);
                return;
            case 8:
                {
                    cameraimpl.CameraSession session = (cameraimpl.CameraSession) this.target;
                    UseCaseInfo useCase = session.currentUseCase;
                    boolean attached;
                    // With no current use case the answer is false; otherwise it is whether the
                    // registry contains the id that CameraSession.idOf derives from that use case.
                    if (useCase == null) {
                        attached = false;
                    } else {
                        String id = cameraimpl.CameraSession.idOf(useCase);
                        attached = session.registry.contains(id);
                    }
                    Boolean result = attached;
                    ((futures.FutureAdapter.Completer) this.payload).complete(result);
                    return;
                }
            // Covers every kind other than 0 to 8.
            default:
                {
                    androidx.camera.core.impl.l_2.a(((SurfaceSession) this.target).surfaces);
                    DeferrableSurface surface = (DeferrableSurface) this.payload;
                    // A null surface is allowed: the session's surfaces are still passed to l_2.a,
                    // and only the b() call is skipped.
                    if (surface != null) {
                        surface.b();
                    }
                    return;
                }
        }
    }
}
