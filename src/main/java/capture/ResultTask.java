/*
 * Kind-switched Runnable like the other task classes here, with nine branches chosen by kind and
 * arguments cast from target and payload. Among other things it delivers a postview bitmap to a
 * picture request, and it emits a done event for a stream request. It also applies a list of
 * changes to a camera session before releasing the session's lock, and reports a failed
 * advertising-id lookup as a method-channel error.
 */
package capture;

import android.graphics.Bitmap;
import android.util.Pair;

import com.facebook.login.widget.LoginButton;
import com.google.android.gms.ads.AdValue;
import com.renlarix.sdk.RenlaRixOmniAd;

import core.CameraUseCase;

import io.bidmachine.media3.exoplayer.MediaSourceList;
import io.flutter.plugin.common.EventChannel;
import io.flutter.plugin.common.MethodChannel;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

public final class ResultTask implements Runnable {
    public final int kind;
    public final Object target;
    public final Object payload;

    public ResultTask(int kind, Object target, Object payload) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                {
                    PictureRequest request = (PictureRequest) this.target;
                    // When no postview callback is set, the bitmap is not delivered at all, and
                    // fallbackCallback() runs instead.
                    if (request.postviewCallback() != null) {
                        request.postviewCallback().onPostviewBitmapAvailable((Bitmap) this.payload);
                    } else {
                        request.fallbackCallback();
                    }
                    return;
                }
            case 1:
                {
                    Set keys = new HashSet<>();
                    config.KeyCollection collection = (config.KeyCollection) this.target;
                    // A null collection is tolerated and leaves the set empty.
                    if (collection != null) {
                        keys.addAll(collection.keys);
                    }
                    ((CameraUseCase) this.payload).observer.getClass();
                    return;
                }
            case 2:
                LoginButton.c((String) this.target, (LoginButton) this.payload);
                return;
            case 3:
                RenlaRixOmniAd.e((RenlaRixOmniAd) this.target, (RenlaRixOmniAd.AdState) this.payload);
                return;
            case 4:
                io.bidmachine.ads.networks.gam_dynamic.versions.v22_0_0.a_2.c_2.a((io.bidmachine.ads.networks.gam_dynamic.versions.v22_0_0.a_2.c_2) this.target,
                        (AdValue) this.payload);
                return;
            case 5:
                {
                    Pair pair = (Pair) this.payload;
                    MediaSourceList.a_2.d((MediaSourceList.a_2) this.target, pair);
                    return;
                }
            case 6:
                {
                    EventChannel.EventSink eventSink = ((streaming.EventStreamPlugin) this.target).eventSink;
                    // With a null sink the done event is dropped, not queued for later.
                    if (eventSink != null) {
                        kotlin.Pair[] pairs = new kotlin.Pair[2];
                        String requestId = ((streaming.StreamRequest) this.payload).requestId;
                        // The two pairs, requestId from the payload and type fixed to "done", are
                        // passed to M_2.g, and the result is sent as a single success event.
                        pairs[0] = new kotlin.Pair<>("requestId", requestId);
                        pairs[1] = new kotlin.Pair<>("type", "done");
                        eventSink.success(kotlin.collections.M_2.g(pairs));
                    }
                    return;
                }
            case 7:
                {
                    ArrayList changes = (ArrayList) this.payload;
                    cameraimpl.CameraSession session = (cameraimpl.CameraSession) this.target;
                    cameraimpl.SessionLock lock = session.lock;
                    // Nothing in this branch acquires the lock, so it must already be held when
                    // the task runs; the finally block releases it even if applyChanges throws.
                    try {
                        session.applyChanges(changes);
                    } finally {
                        lock.release();
                    }
                    return;
                }
            default:
                {
                    // Any kind outside 0 to 7 lands here. The payload must be a Throwable, and its
                    // message, which may be null, becomes the error details under the code
                    // GetGoogleAdId.
                    String message = ((Throwable) this.payload).getMessage();
                    ((MethodChannel.Result) this.target).error("GetGoogleAdId", "Failed to get Google Ad ID", message);
                    return;
                }
        }
    }
}
